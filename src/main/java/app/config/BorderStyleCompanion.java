/*
 * Returns BorderStyleSerializer.INSTANCE as the KSerializer, building nothing new per call.
 */
package app.config;

import kotlinx.serialization.KSerializer;

public final class BorderStyleCompanion {
    public final KSerializer serializer() {
        return BorderStyleSerializer.INSTANCE;
    }
}
