package app.config;

import app.serialization.TypeSerializer;

/**
 * Returns the shared IconStyleSerializer instance on every call, never a new one.
 */
public final class IconStyleCompanion {
    public final TypeSerializer serializer() {
        return IconStyleSerializer.INSTANCE;
    }
}
