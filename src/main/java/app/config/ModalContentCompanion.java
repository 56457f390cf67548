package app.config;

import app.serialization.TypeSerializer;

/**
 * Returns the shared ModalContentSerializer instance on every call, never a new one.
 */
public final class ModalContentCompanion {
    public final TypeSerializer serializer() {
        return ModalContentSerializer.INSTANCE;
    }
}
