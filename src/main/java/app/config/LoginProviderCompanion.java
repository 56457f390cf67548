/*
 * Returns LoginProviderSerializer.INSTANCE as the KSerializer, building nothing new per call.
 */
package app.config;

import kotlinx.serialization.KSerializer;

public final class LoginProviderCompanion {
    public final KSerializer serializer() {
        return LoginProviderSerializer.INSTANCE;
    }
}
