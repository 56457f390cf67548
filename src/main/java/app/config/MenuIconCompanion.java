package app.config;

import app.serialization.TypeSerializer;

/**
 * Returns the shared MenuIconSerializer instance on every call, never a new one.
 */
public final class MenuIconCompanion {
    public final TypeSerializer serializer() {
        return MenuIconSerializer.INSTANCE;
    }
}
