/*
 * Returns PermissionRequestSerializer.INSTANCE as the KSerializer, building nothing new per call.
 */
package app.config;

import kotlinx.serialization.KSerializer;

public final class PermissionRequestCompanion {
    public final KSerializer serializer() {
        return PermissionRequestSerializer.INSTANCE;
    }
}
