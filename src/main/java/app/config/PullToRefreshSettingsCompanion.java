/*
 * Returns PullToRefreshSettingsSerializer.INSTANCE as the KSerializer, building nothing new per
 * call.
 */
package app.config;

import kotlinx.serialization.KSerializer;

public final class PullToRefreshSettingsCompanion {
    public final KSerializer serializer() {
        return PullToRefreshSettingsSerializer.INSTANCE;
    }
}
