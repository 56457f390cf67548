package app.config;

import app.serialization.TypeSerializer;

/**
 * Returns the shared SocialLoginDataTypesSerializer instance on every call, never a new one.
 */
public final class SocialLoginDataTypesCompanion {
    public final TypeSerializer serializer() {
        return SocialLoginDataTypesSerializer.INSTANCE;
    }
}
