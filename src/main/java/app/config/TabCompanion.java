/*
 * Returns TabSerializer.INSTANCE as the KSerializer, building nothing new per call.
 */
package app.config;

import kotlinx.serialization.KSerializer;

public final class TabCompanion {
    public final KSerializer serializer() {
        return TabSerializer.INSTANCE;
    }
}
