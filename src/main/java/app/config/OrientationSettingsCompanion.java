package app.config;

import app.serialization.TypeSerializer;

/**
 * Returns the shared OrientationSettingsSerializer instance on every call, never a new one.
 */
public final class OrientationSettingsCompanion {
    public final TypeSerializer serializer() {
        return OrientationSettingsSerializer.INSTANCE;
    }
}
