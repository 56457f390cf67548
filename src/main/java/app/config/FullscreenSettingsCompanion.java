/*
 * Returns FullscreenSettingsSerializer.INSTANCE as the KSerializer, building nothing new per call.
 */
package app.config;

import kotlinx.serialization.KSerializer;

public final class FullscreenSettingsCompanion {
    public final KSerializer serializer() {
        return FullscreenSettingsSerializer.INSTANCE;
    }
}
