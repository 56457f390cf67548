/*
 * Returns HeaderLinkSerializer.INSTANCE as the KSerializer, building nothing new per call.
 */
package app.config;

import kotlinx.serialization.KSerializer;

public final class HeaderLinkCompanion {
    public final KSerializer serializer() {
        return HeaderLinkSerializer.INSTANCE;
    }
}
