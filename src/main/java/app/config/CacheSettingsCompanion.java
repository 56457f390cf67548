package app.config;

import app.serialization.TypeSerializer;

/**
 * Returns the shared CacheSettingsSerializer instance on every call, never a new one.
 */
public final class CacheSettingsCompanion {
    public final TypeSerializer serializer() {
        return CacheSettingsSerializer.INSTANCE;
    }
}
