/*
 * Returns CookieDomainSerializer.INSTANCE as the KSerializer, building nothing new per call.
 */
package app.config;

import kotlinx.serialization.KSerializer;

public final class CookieDomainCompanion {
    public final KSerializer serializer() {
        return CookieDomainSerializer.INSTANCE;
    }
}
