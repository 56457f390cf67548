/*
 * Returns SplashLogoSerializer.INSTANCE as the KSerializer, building nothing new per call.
 */
package app.config;

import kotlinx.serialization.KSerializer;

public final class SplashLogoCompanion {
    public final KSerializer serializer() {
        return SplashLogoSerializer.INSTANCE;
    }
}
