package app.config;

import app.serialization.TypeSerializer;

/**
 * Returns the shared LocationSettingsSerializer instance on every call, never a new one.
 */
public final class LocationSettingsCompanion {
    public final TypeSerializer serializer() {
        return LocationSettingsSerializer.INSTANCE;
    }
}
