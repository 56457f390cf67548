/*
 * Returns ModalButtonSerializer.INSTANCE as the KSerializer, building nothing new per call.
 */
package app.config;

import kotlinx.serialization.KSerializer;

public final class ModalButtonCompanion {
    public final KSerializer serializer() {
        return ModalButtonSerializer.INSTANCE;
    }
}
