/*
 * Returns HeaderStyleSerializer.INSTANCE as the KSerializer, building nothing new per call.
 */
package app.config;

import kotlinx.serialization.KSerializer;

public final class HeaderStyleCompanion {
    public final KSerializer serializer() {
        return HeaderStyleSerializer.INSTANCE;
    }
}
