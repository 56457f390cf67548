/*
 * Returns SplashBackgroundSerializer.INSTANCE as the KSerializer, building nothing new per call.
 */
package app.config;

import kotlinx.serialization.KSerializer;

public final class SplashBackgroundCompanion {
    public final KSerializer serializer() {
        return SplashBackgroundSerializer.INSTANCE;
    }
}
