package app.config;

import app.serialization.TypeSerializer;

/**
 * Returns the shared ModalButtonSerializer instance on every call, never a new one.
 */
public final class ModalButtonCompanion {
    public final TypeSerializer serializer() {
        return ModalButtonSerializer.INSTANCE;
    }
}
