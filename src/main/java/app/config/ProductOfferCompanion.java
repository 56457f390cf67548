package app.config;

import app.serialization.TypeSerializer;

/**
 * Returns the shared ProductOfferSerializer instance on every call, never a new one.
 */
public final class ProductOfferCompanion {
    public final TypeSerializer serializer() {
        return ProductOfferSerializer.INSTANCE;
    }
}
