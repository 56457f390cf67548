/*
 * Returns FileUploadSettingsSerializer.INSTANCE as the KSerializer, building nothing new per call.
 */
package app.config;

import kotlinx.serialization.KSerializer;

public final class FileUploadSettingsCompanion {
    public final KSerializer serializer() {
        return FileUploadSettingsSerializer.INSTANCE;
    }
}
