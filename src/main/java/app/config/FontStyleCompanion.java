/*
 * Returns FontStyleSerializer.INSTANCE as the KSerializer, building nothing new per call.
 */
package app.config;

import kotlinx.serialization.KSerializer;

public final class FontStyleCompanion {
    public final KSerializer serializer() {
        return FontStyleSerializer.INSTANCE;
    }
}
