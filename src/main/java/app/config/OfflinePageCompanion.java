/*
 * Returns OfflinePageSerializer.INSTANCE as the KSerializer, building nothing new per call.
 */
package app.config;

import kotlinx.serialization.KSerializer;

public final class OfflinePageCompanion {
    public final KSerializer serializer() {
        return OfflinePageSerializer.INSTANCE;
    }
}
