package app.config;

import app.serialization.TypeSerializer;

/**
 * Returns the shared SplashLogoSerializer instance on every call, never a new one.
 */
public final class SplashLogoCompanion {
    public final TypeSerializer serializer() {
        return SplashLogoSerializer.INSTANCE;
    }
}
