package app.config;

import app.serialization.TypeSerializer;

/**
 * Returns the shared PullToRefreshSettingsSerializer instance on every call, never a new one.
 */
public final class PullToRefreshSettingsCompanion {
    public final TypeSerializer serializer() {
        return PullToRefreshSettingsSerializer.INSTANCE;
    }
}
