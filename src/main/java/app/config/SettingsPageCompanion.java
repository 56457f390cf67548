package app.config;

import app.serialization.TypeSerializer;

/**
 * Returns the shared SettingsPageSerializer instance on every call, never a new one.
 */
public final class SettingsPageCompanion {
    public final TypeSerializer serializer() {
        return SettingsPageSerializer.INSTANCE;
    }
}
