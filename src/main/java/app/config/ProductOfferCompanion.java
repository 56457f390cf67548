/*
 * Returns ProductOfferSerializer.INSTANCE as the KSerializer, building nothing new per call.
 */
package app.config;

import kotlinx.serialization.KSerializer;

public final class ProductOfferCompanion {
    public final KSerializer serializer() {
        return ProductOfferSerializer.INSTANCE;
    }
}
