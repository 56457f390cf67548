package app.config;

import app.serialization.TypeSerializer;

/**
 * Returns the shared BottomBarItemSerializer instance on every call, never a new one.
 */
public final class BottomBarItemCompanion {
    public final TypeSerializer serializer() {
        return BottomBarItemSerializer.INSTANCE;
    }
}
