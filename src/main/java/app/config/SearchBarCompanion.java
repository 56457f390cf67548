/*
 * Returns SearchBarSerializer.INSTANCE as the KSerializer, building nothing new per call.
 */
package app.config;

import kotlinx.serialization.KSerializer;

public final class SearchBarCompanion {
    public final KSerializer serializer() {
        return SearchBarSerializer.INSTANCE;
    }
}
