package app.config;

import app.serialization.TypeSerializer;

/**
 * Returns the shared LoginButtonSerializer instance on every call, never a new one.
 */
public final class LoginButtonCompanion {
    public final TypeSerializer serializer() {
        return LoginButtonSerializer.INSTANCE;
    }
}
