package app.config;

import app.serialization.TypeSerializer;

/**
 * Returns the shared FacebookLoginDataSerializer instance on every call, never a new one.
 */
public final class FacebookLoginDataCompanion {
    public final TypeSerializer serializer() {
        return FacebookLoginDataSerializer.INSTANCE;
    }
}
