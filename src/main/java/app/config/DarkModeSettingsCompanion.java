package app.config;

import app.serialization.TypeSerializer;

/**
 * Returns the shared DarkModeSettingsSerializer instance on every call, never a new one.
 */
public final class DarkModeSettingsCompanion {
    public final TypeSerializer serializer() {
        return DarkModeSettingsSerializer.INSTANCE;
    }
}
