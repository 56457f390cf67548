/*
 * Returns UserProfileFieldSerializer.INSTANCE as the KSerializer, building nothing new per call.
 */
package app.config;

import kotlinx.serialization.KSerializer;

public final class UserProfileFieldCompanion {
    public final KSerializer serializer() {
        return UserProfileFieldSerializer.INSTANCE;
    }
}
