package app.config;

import app.serialization.TypeSerializer;

/**
 * Returns the shared ColorSchemeSerializer instance on every call, never a new one.
 */
public final class ColorSchemeCompanion {
    public final TypeSerializer serializer() {
        return ColorSchemeSerializer.INSTANCE;
    }
}
