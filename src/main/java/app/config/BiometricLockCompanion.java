/*
 * Returns BiometricLockSerializer.INSTANCE as the KSerializer, building nothing new per call.
 */
package app.config;

import kotlinx.serialization.KSerializer;

public final class BiometricLockCompanion {
    public final KSerializer serializer() {
        return BiometricLockSerializer.INSTANCE;
    }
}
