/*
 * Returns SplashAnimationSerializer.INSTANCE as the KSerializer, building nothing new per call.
 */
package app.config;

import kotlinx.serialization.KSerializer;

public final class SplashAnimationCompanion {
    public final KSerializer serializer() {
        return SplashAnimationSerializer.INSTANCE;
    }
}
