/*
 * Returns LoginScreenSerializer.INSTANCE as the KSerializer, building nothing new per call.
 */
package app.config;

import kotlinx.serialization.KSerializer;

public final class LoginScreenCompanion {
    public final KSerializer serializer() {
        return LoginScreenSerializer.INSTANCE;
    }
}
