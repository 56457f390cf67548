/*
 * Returns IconStyleSerializer.INSTANCE as the KSerializer, building nothing new per call.
 */
package app.config;

import kotlinx.serialization.KSerializer;

public final class IconStyleCompanion {
    public final KSerializer serializer() {
        return IconStyleSerializer.INSTANCE;
    }
}
