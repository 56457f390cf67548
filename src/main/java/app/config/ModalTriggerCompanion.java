package app.config;

import app.serialization.TypeSerializer;

/**
 * Returns the shared ModalTriggerSerializer instance on every call, never a new one.
 */
public final class ModalTriggerCompanion {
    public final TypeSerializer serializer() {
        return ModalTriggerSerializer.INSTANCE;
    }
}
