/*
 * Returns PopupContentSerializer.INSTANCE as the KSerializer, building nothing new per call.
 */
package app.config;

import kotlinx.serialization.KSerializer;

public final class PopupContentCompanion {
    public final KSerializer serializer() {
        return PopupContentSerializer.INSTANCE;
    }
}
