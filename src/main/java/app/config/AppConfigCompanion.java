package app.config;

import kotlinx.serialization.KSerializer;

/**
 * Only hands out the shared AppConfigSerializer instance and builds nothing itself.
 */
public final class AppConfigCompanion {
    public final KSerializer serializer() {
        return AppConfigSerializer.INSTANCE;
    }
}
