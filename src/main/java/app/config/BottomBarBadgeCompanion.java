package app.config;

import app.serialization.TypeSerializer;

/**
 * Returns the shared BottomBarBadgeSerializer instance on every call, never a new one.
 */
public final class BottomBarBadgeCompanion {
    public final TypeSerializer serializer() {
        return BottomBarBadgeSerializer.INSTANCE;
    }
}
