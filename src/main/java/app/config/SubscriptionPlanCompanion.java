/*
 * Returns SubscriptionPlanSerializer.INSTANCE as the KSerializer, building nothing new per call.
 */
package app.config;

import kotlinx.serialization.KSerializer;

public final class SubscriptionPlanCompanion {
    public final KSerializer serializer() {
        return SubscriptionPlanSerializer.INSTANCE;
    }
}
