package app.config;

import app.serialization.TypeSerializer;

/**
 * Returns the shared GoogleLoginDataSerializer instance on every call, never a new one.
 */
public final class GoogleLoginDataCompanion {
    public final TypeSerializer serializer() {
        return GoogleLoginDataSerializer.INSTANCE;
    }
}
