/*
 * Returns ShareSettingsSerializer.INSTANCE as the KSerializer, building nothing new per call.
 */
package app.config;

import kotlinx.serialization.KSerializer;

public final class ShareSettingsCompanion {
    public final KSerializer serializer() {
        return ShareSettingsSerializer.INSTANCE;
    }
}
