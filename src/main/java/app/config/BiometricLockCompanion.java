package app.config;

import app.serialization.TypeSerializer;

/**
 * Returns the shared BiometricLockSerializer instance on every call, never a new one.
 */
public final class BiometricLockCompanion {
    public final TypeSerializer serializer() {
        return BiometricLockSerializer.INSTANCE;
    }
}
