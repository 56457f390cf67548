/*
 * Returns GoogleLoginDataSerializer.INSTANCE as the KSerializer, building nothing new per call.
 */
package app.config;

import kotlinx.serialization.KSerializer;

public final class GoogleLoginDataCompanion {
    public final KSerializer serializer() {
        return GoogleLoginDataSerializer.INSTANCE;
    }
}
