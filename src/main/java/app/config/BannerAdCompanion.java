/*
 * Returns BannerAdSerializer.INSTANCE as the KSerializer, building nothing new per call.
 */
package app.config;

import kotlinx.serialization.KSerializer;

public final class BannerAdCompanion {
    public final KSerializer serializer() {
        return BannerAdSerializer.INSTANCE;
    }
}
