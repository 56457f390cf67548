/*
 * Returns PaddingStyleSerializer.INSTANCE as the KSerializer, building nothing new per call.
 */
package app.config;

import kotlinx.serialization.KSerializer;

public final class PaddingStyleCompanion {
    public final KSerializer serializer() {
        return PaddingStyleSerializer.INSTANCE;
    }
}
