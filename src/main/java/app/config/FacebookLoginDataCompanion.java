/*
 * Returns FacebookLoginDataSerializer.INSTANCE as the KSerializer, building nothing new per call.
 */
package app.config;

import kotlinx.serialization.KSerializer;

public final class FacebookLoginDataCompanion {
    public final KSerializer serializer() {
        return FacebookLoginDataSerializer.INSTANCE;
    }
}
