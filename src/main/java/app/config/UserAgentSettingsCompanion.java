/*
 * Returns UserAgentSettingsSerializer.INSTANCE as the KSerializer, building nothing new per call.
 */
package app.config;

import kotlinx.serialization.KSerializer;

public final class UserAgentSettingsCompanion {
    public final KSerializer serializer() {
        return UserAgentSettingsSerializer.INSTANCE;
    }
}
