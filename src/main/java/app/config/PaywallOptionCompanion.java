package app.config;

import app.serialization.TypeSerializer;

/**
 * Returns the shared PaywallOptionSerializer instance on every call, never a new one.
 */
public final class PaywallOptionCompanion {
    public final TypeSerializer serializer() {
        return PaywallOptionSerializer.INSTANCE;
    }
}
