package app.config;

import app.serialization.TypeSerializer;

/**
 * Returns the shared AppThemeSerializer instance on every call, never a new one.
 */
public final class AppThemeCompanion {
    public final TypeSerializer serializer() {
        return AppThemeSerializer.INSTANCE;
    }
}
