/*
 * Returns ModalContentSerializer.INSTANCE as the KSerializer, building nothing new per call.
 */
package app.config;

import kotlinx.serialization.KSerializer;

public final class ModalContentCompanion {
    public final KSerializer serializer() {
        return ModalContentSerializer.INSTANCE;
    }
}
