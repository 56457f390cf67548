/*
 * Returns SettingsPageSerializer.INSTANCE as the KSerializer, building nothing new per call.
 */
package app.config;

import kotlinx.serialization.KSerializer;

public final class SettingsPageCompanion {
    public final KSerializer serializer() {
        return SettingsPageSerializer.INSTANCE;
    }
}
