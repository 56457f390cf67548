package app.config;

import app.serialization.TypeSerializer;

/**
 * Returns the shared SplashConfigSerializer instance on every call, never a new one.
 */
public final class SplashConfigCompanion {
    public final TypeSerializer serializer() {
        return SplashConfigSerializer.INSTANCE;
    }
}
