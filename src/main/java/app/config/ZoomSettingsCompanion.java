/*
 * Returns ZoomSettingsSerializer.INSTANCE as the KSerializer, building nothing new per call.
 */
package app.config;

import kotlinx.serialization.KSerializer;

public final class ZoomSettingsCompanion {
    public final KSerializer serializer() {
        return ZoomSettingsSerializer.INSTANCE;
    }
}
