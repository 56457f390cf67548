package app.config;

import app.serialization.TypeSerializer;

/**
 * Returns the shared InAppPurchaseDataSerializer instance on every call, never a new one.
 */
public final class InAppPurchaseDataCompanion {
    public final TypeSerializer serializer() {
        return InAppPurchaseDataSerializer.INSTANCE;
    }
}
