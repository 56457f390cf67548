package app.config;

import app.serialization.TypeSerializer;

/**
 * Returns the shared PermissionRequestSerializer instance on every call, never a new one.
 */
public final class PermissionRequestCompanion {
    public final TypeSerializer serializer() {
        return PermissionRequestSerializer.INSTANCE;
    }
}
