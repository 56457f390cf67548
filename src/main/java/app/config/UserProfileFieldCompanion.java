package app.config;

import app.serialization.TypeSerializer;

/**
 * Returns the shared UserProfileFieldSerializer instance on every call, never a new one.
 */
public final class UserProfileFieldCompanion {
    public final TypeSerializer serializer() {
        return UserProfileFieldSerializer.INSTANCE;
    }
}
