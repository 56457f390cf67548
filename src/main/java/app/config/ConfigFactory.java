/*
 * Returns ConfigFactorySerializer.INSTANCE as the KSerializer, building nothing new per call.
 */
package app.config;

import kotlinx.serialization.KSerializer;

public final class ConfigFactory {
    public final KSerializer serializer() {
        return ConfigFactorySerializer.INSTANCE;
    }
}
