package app.config;

import app.serialization.TypeSerializer;

/**
 * Returns the shared NativeDataStoreDataSerializer instance on every call, never a new one.
 */
public final class NativeDataStoreDataCompanion {
    public final TypeSerializer serializer() {
        return NativeDataStoreDataSerializer.INSTANCE;
    }
}
