/*
 * Returns LocationSettingsSerializer.INSTANCE as the KSerializer, building nothing new per call.
 */
package app.config;

import kotlinx.serialization.KSerializer;

public final class LocationSettingsCompanion {
    public final KSerializer serializer() {
        return LocationSettingsSerializer.INSTANCE;
    }
}
