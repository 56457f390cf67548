package app.config;

import app.serialization.TypeSerializer;

/**
 * Returns the shared FileUploadSettingsSerializer instance on every call, never a new one.
 */
public final class FileUploadSettingsCompanion {
    public final TypeSerializer serializer() {
        return FileUploadSettingsSerializer.INSTANCE;
    }
}
