/*
 * Returns ModalTriggerSerializer.INSTANCE as the KSerializer, building nothing new per call.
 */
package app.config;

import kotlinx.serialization.KSerializer;

public final class ModalTriggerCompanion {
    public final KSerializer serializer() {
        return ModalTriggerSerializer.INSTANCE;
    }
}
