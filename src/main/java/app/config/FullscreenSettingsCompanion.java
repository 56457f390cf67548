package app.config;

import app.serialization.TypeSerializer;

/**
 * Returns the shared FullscreenSettingsSerializer instance on every call, never a new one.
 */
public final class FullscreenSettingsCompanion {
    public final TypeSerializer serializer() {
        return FullscreenSettingsSerializer.INSTANCE;
    }
}
