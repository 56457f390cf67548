/*
 * Returns CookiePersistenceSerializer.INSTANCE as the KSerializer, building nothing new per call.
 */
package app.config;

import kotlinx.serialization.KSerializer;

public final class CookiePersistenceCompanion {
    public final KSerializer serializer() {
        return CookiePersistenceSerializer.INSTANCE;
    }
}
