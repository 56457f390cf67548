package app.config;

import app.serialization.TypeSerializer;

/**
 * Returns the shared FontStyleSerializer instance on every call, never a new one.
 */
public final class FontStyleCompanion {
    public final TypeSerializer serializer() {
        return FontStyleSerializer.INSTANCE;
    }
}
