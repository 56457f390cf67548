/*
 * Returns ShadowStyleSerializer.INSTANCE as the KSerializer, building nothing new per call.
 */
package app.config;

import kotlinx.serialization.KSerializer;

public final class ShadowStyleCompanion {
    public final KSerializer serializer() {
        return ShadowStyleSerializer.INSTANCE;
    }
}
