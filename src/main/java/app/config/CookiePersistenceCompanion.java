package app.config;

import app.serialization.TypeSerializer;

/**
 * Returns the shared CookiePersistenceSerializer instance on every call, never a new one.
 */
public final class CookiePersistenceCompanion {
    public final TypeSerializer serializer() {
        return CookiePersistenceSerializer.INSTANCE;
    }
}
