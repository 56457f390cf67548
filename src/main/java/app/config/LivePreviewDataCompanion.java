/*
 * Returns LivePreviewDataSerializer.INSTANCE as the KSerializer, building nothing new per call.
 */
package app.config;

import kotlinx.serialization.KSerializer;

public final class LivePreviewDataCompanion {
    public final KSerializer serializer() {
        return LivePreviewDataSerializer.INSTANCE;
    }
}
