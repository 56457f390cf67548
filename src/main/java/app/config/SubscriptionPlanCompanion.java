package app.config;

import app.serialization.TypeSerializer;

/**
 * Returns the shared SubscriptionPlanSerializer instance on every call, never a new one.
 */
public final class SubscriptionPlanCompanion {
    public final TypeSerializer serializer() {
        return SubscriptionPlanSerializer.INSTANCE;
    }
}
