/*
 * Returns AdPlacementSerializer.INSTANCE as the KSerializer, building nothing new per call.
 */
package app.config;

import kotlinx.serialization.KSerializer;

public final class AdPlacementCompanion {
    public final KSerializer serializer() {
        return AdPlacementSerializer.INSTANCE;
    }
}
