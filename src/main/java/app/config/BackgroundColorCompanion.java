/*
 * Returns BackgroundColorSerializer.INSTANCE as the KSerializer, building nothing new per call.
 */
package app.config;

import kotlinx.serialization.KSerializer;

public final class BackgroundColorCompanion {
    public final KSerializer serializer() {
        return BackgroundColorSerializer.INSTANCE;
    }
}
