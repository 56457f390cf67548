package app.config;

import app.serialization.TypeSerializer;

/**
 * Returns the shared ZoomSettingsSerializer instance on every call, never a new one.
 */
public final class ZoomSettingsCompanion {
    public final TypeSerializer serializer() {
        return ZoomSettingsSerializer.INSTANCE;
    }
}
