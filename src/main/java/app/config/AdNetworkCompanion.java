/*
 * Returns AdNetworkSerializer.INSTANCE as the KSerializer, building nothing new per call.
 */
package app.config;

import kotlinx.serialization.KSerializer;

public final class AdNetworkCompanion {
    public final KSerializer serializer() {
        return AdNetworkSerializer.INSTANCE;
    }
}
