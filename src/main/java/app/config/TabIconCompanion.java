/*
 * Returns TabIconSerializer.INSTANCE as the KSerializer, building nothing new per call.
 */
package app.config;

import kotlinx.serialization.KSerializer;

public final class TabIconCompanion {
    public final KSerializer serializer() {
        return TabIconSerializer.INSTANCE;
    }
}
