/*
 * Returns RevenueCatFullDataSerializer.INSTANCE as the KSerializer, building nothing new per call.
 */
package app.config;

import kotlinx.serialization.KSerializer;

public final class RevenueCatFullDataCompanion {
    public final KSerializer serializer() {
        return RevenueCatFullDataSerializer.INSTANCE;
    }
}
