package app.config;

import app.serialization.TypeSerializer;

/**
 * Returns the shared RevenueCatFullDataSerializer instance on every call, never a new one.
 */
public final class RevenueCatFullDataCompanion {
    public final TypeSerializer serializer() {
        return RevenueCatFullDataSerializer.INSTANCE;
    }
}
