/*
 * Returns PopupActionSerializer.INSTANCE as the KSerializer, building nothing new per call.
 */
package app.config;

import kotlinx.serialization.KSerializer;

public final class PopupActionCompanion {
    public final KSerializer serializer() {
        return PopupActionSerializer.INSTANCE;
    }
}
