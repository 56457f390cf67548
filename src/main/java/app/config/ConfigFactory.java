package app.config;

import app.serialization.TypeSerializer;

/**
 * Only hands out the shared ConfigFactorySerializer instance and builds nothing itself.
 */
public final class ConfigFactory {
    public final TypeSerializer serializer() {
        return ConfigFactorySerializer.INSTANCE;
    }
}
