package app.config;

import app.serialization.TypeSerializer;

/**
 * Returns the shared SplashBackgroundSerializer instance on every call, never a new one.
 */
public final class SplashBackgroundCompanion {
    public final TypeSerializer serializer() {
        return SplashBackgroundSerializer.INSTANCE;
    }
}
