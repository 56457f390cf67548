/*
 * Returns DarkModeSettingsSerializer.INSTANCE as the KSerializer, building nothing new per call.
 */
package app.config;

import kotlinx.serialization.KSerializer;

public final class DarkModeSettingsCompanion {
    public final KSerializer serializer() {
        return DarkModeSettingsSerializer.INSTANCE;
    }
}
