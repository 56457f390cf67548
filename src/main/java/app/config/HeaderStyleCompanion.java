package app.config;

import app.serialization.TypeSerializer;

/**
 * Returns the shared HeaderStyleSerializer instance on every call, never a new one.
 */
public final class HeaderStyleCompanion {
    public final TypeSerializer serializer() {
        return HeaderStyleSerializer.INSTANCE;
    }
}
