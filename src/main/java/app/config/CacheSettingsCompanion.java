/*
 * Returns CacheSettingsSerializer.INSTANCE as the KSerializer, building nothing new per call.
 */
package app.config;

import kotlinx.serialization.KSerializer;

public final class CacheSettingsCompanion {
    public final KSerializer serializer() {
        return CacheSettingsSerializer.INSTANCE;
    }
}
