/*
 * Returns ElementSerializer.INSTANCE as the KSerializer, building nothing new per call.
 */
package app.config;

import kotlinx.serialization.KSerializer;

public final class ElementCompanion {
    public final KSerializer serializer() {
        return ElementSerializer.INSTANCE;
    }
}
