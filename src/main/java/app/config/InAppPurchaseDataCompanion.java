/*
 * Returns InAppPurchaseDataSerializer.INSTANCE as the KSerializer, building nothing new per call.
 */
package app.config;

import kotlinx.serialization.KSerializer;

public final class InAppPurchaseDataCompanion {
    public final KSerializer serializer() {
        return InAppPurchaseDataSerializer.INSTANCE;
    }
}
