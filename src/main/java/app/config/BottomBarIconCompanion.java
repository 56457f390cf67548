package app.config;

import app.serialization.TypeSerializer;

/**
 * Returns the shared BottomBarIconSerializer instance on every call, never a new one.
 */
public final class BottomBarIconCompanion {
    public final TypeSerializer serializer() {
        return BottomBarIconSerializer.INSTANCE;
    }
}
