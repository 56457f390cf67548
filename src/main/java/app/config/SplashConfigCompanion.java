/*
 * Returns SplashConfigSerializer.INSTANCE as the KSerializer, building nothing new per call.
 */
package app.config;

import kotlinx.serialization.KSerializer;

public final class SplashConfigCompanion {
    public final KSerializer serializer() {
        return SplashConfigSerializer.INSTANCE;
    }
}
