package app.config;

import app.serialization.TypeSerializer;

/**
 * Returns the shared CookieDomainSerializer instance on every call, never a new one.
 */
public final class CookieDomainCompanion {
    public final TypeSerializer serializer() {
        return CookieDomainSerializer.INSTANCE;
    }
}
