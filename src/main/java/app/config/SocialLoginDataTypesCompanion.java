/*
 * Returns SocialLoginDataTypesSerializer.INSTANCE as the KSerializer, building nothing new per
 * call.
 */
package app.config;

import kotlinx.serialization.KSerializer;

public final class SocialLoginDataTypesCompanion {
    public final KSerializer serializer() {
        return SocialLoginDataTypesSerializer.INSTANCE;
    }
}
