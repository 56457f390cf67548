/*
 * Returns MetaAdsSerializer.INSTANCE as the KSerializer, building nothing new per call.
 */
package app.config;

import kotlinx.serialization.KSerializer;

public final class MetaAdsCompanion {
    public final KSerializer serializer() {
        return MetaAdsSerializer.INSTANCE;
    }
}
