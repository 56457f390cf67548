package app.config;

import app.serialization.TypeSerializer;

/**
 * Returns the shared SplashAnimationSerializer instance on every call, never a new one.
 */
public final class SplashAnimationCompanion {
    public final TypeSerializer serializer() {
        return SplashAnimationSerializer.INSTANCE;
    }
}
