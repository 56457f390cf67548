package app.config;

import app.serialization.TypeSerializer;

/**
 * Returns the shared UserAgentSettingsSerializer instance on every call, never a new one.
 */
public final class UserAgentSettingsCompanion {
    public final TypeSerializer serializer() {
        return UserAgentSettingsSerializer.INSTANCE;
    }
}
