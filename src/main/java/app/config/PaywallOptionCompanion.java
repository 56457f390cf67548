/*
 * Returns PaywallOptionSerializer.INSTANCE as the KSerializer, building nothing new per call.
 */
package app.config;

import kotlinx.serialization.KSerializer;

public final class PaywallOptionCompanion {
    public final KSerializer serializer() {
        return PaywallOptionSerializer.INSTANCE;
    }
}
