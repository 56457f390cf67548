package app.config;

import app.serialization.TypeSerializer;

/**
 * Returns the shared ShadowStyleSerializer instance on every call, never a new one.
 */
public final class ShadowStyleCompanion {
    public final TypeSerializer serializer() {
        return ShadowStyleSerializer.INSTANCE;
    }
}
