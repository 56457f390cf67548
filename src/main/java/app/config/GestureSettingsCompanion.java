package app.config;

import app.serialization.TypeSerializer;

/**
 * Returns the shared GestureSettingsSerializer instance on every call, never a new one.
 */
public final class GestureSettingsCompanion {
    public final TypeSerializer serializer() {
        return GestureSettingsSerializer.INSTANCE;
    }
}
