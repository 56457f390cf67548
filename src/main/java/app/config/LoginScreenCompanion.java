package app.config;

import app.serialization.TypeSerializer;

/**
 * Returns the shared LoginScreenSerializer instance on every call, never a new one.
 */
public final class LoginScreenCompanion {
    public final TypeSerializer serializer() {
        return LoginScreenSerializer.INSTANCE;
    }
}
