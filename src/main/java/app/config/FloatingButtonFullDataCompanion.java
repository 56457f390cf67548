/*
 * Returns FloatingButtonFullDataSerializer.INSTANCE as the KSerializer, building nothing new per
 * call.
 */
package app.config;

import kotlinx.serialization.KSerializer;

public final class FloatingButtonFullDataCompanion {
    public final KSerializer serializer() {
        return FloatingButtonFullDataSerializer.INSTANCE;
    }
}
