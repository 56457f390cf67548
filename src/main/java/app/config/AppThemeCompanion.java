/*
 * Returns AppThemeSerializer.INSTANCE as the KSerializer, building nothing new per call.
 */
package app.config;

import kotlinx.serialization.KSerializer;

public final class AppThemeCompanion {
    public final KSerializer serializer() {
        return AppThemeSerializer.INSTANCE;
    }
}
