package app.config;

import app.serialization.TypeSerializer;

/**
 * Returns the shared LoginProviderSerializer instance on every call, never a new one.
 */
public final class LoginProviderCompanion {
    public final TypeSerializer serializer() {
        return LoginProviderSerializer.INSTANCE;
    }
}
