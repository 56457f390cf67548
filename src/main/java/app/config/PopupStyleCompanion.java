/*
 * Returns PopupStyleSerializer.INSTANCE as the KSerializer, building nothing new per call.
 */
package app.config;

import kotlinx.serialization.KSerializer;

public final class PopupStyleCompanion {
    public final KSerializer serializer() {
        return PopupStyleSerializer.INSTANCE;
    }
}
