package app.config;

import app.serialization.TypeSerializer;

/**
 * Returns the shared BorderStyleSerializer instance on every call, never a new one.
 */
public final class BorderStyleCompanion {
    public final TypeSerializer serializer() {
        return BorderStyleSerializer.INSTANCE;
    }
}
