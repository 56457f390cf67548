/*
 * Returns LivePreviewSerializer.INSTANCE as the KSerializer, building nothing new per call.
 */
package app.config;

import kotlinx.serialization.KSerializer;

public final class LivePreviewCompanion {
    public final KSerializer serializer() {
        return LivePreviewSerializer.INSTANCE;
    }
}
