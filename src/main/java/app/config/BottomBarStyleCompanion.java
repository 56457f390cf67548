package app.config;

import app.serialization.TypeSerializer;

/**
 * Returns the shared BottomBarStyleSerializer instance on every call, never a new one.
 */
public final class BottomBarStyleCompanion {
    public final TypeSerializer serializer() {
        return BottomBarStyleSerializer.INSTANCE;
    }
}
