/*
 * Returns LoginButtonSerializer.INSTANCE as the KSerializer, building nothing new per call.
 */
package app.config;

import kotlinx.serialization.KSerializer;

public final class LoginButtonCompanion {
    public final KSerializer serializer() {
        return LoginButtonSerializer.INSTANCE;
    }
}
