/*
 * Returns FloatingActionMenuMappingSerializer.INSTANCE as the KSerializer, building nothing new on
 * each call.
 */
package app.config;

import kotlinx.serialization.KSerializer;

public final class FloatingActionMenuMappingCompanion {
    public final KSerializer serializer() {
        return FloatingActionMenuMappingSerializer.INSTANCE;
    }
}
