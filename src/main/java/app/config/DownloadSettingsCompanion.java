package app.config;

import app.serialization.TypeSerializer;

/**
 * Returns the shared DownloadSettingsSerializer instance on every call, never a new one.
 */
public final class DownloadSettingsCompanion {
    public final TypeSerializer serializer() {
        return DownloadSettingsSerializer.INSTANCE;
    }
}
