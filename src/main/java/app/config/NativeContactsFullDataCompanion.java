package app.config;

import app.serialization.TypeSerializer;

/**
 * Returns the shared NativeContactsFullDataSerializer instance on every call, never a new one.
 */
public final class NativeContactsFullDataCompanion {
    public final TypeSerializer serializer() {
        return NativeContactsFullDataSerializer.INSTANCE;
    }
}
