package app.config;

import app.serialization.TypeSerializer;

/**
 * Returns the shared TabBadgeSerializer instance on every call, never a new one.
 */
public final class TabBadgeCompanion {
    public final TypeSerializer serializer() {
        return TabBadgeSerializer.INSTANCE;
    }
}
