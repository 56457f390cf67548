/*
 * Returns DownloadSettingsSerializer.INSTANCE as the KSerializer, building nothing new per call.
 */
package app.config;

import kotlinx.serialization.KSerializer;

public final class DownloadSettingsCompanion {
    public final KSerializer serializer() {
        return DownloadSettingsSerializer.INSTANCE;
    }
}
