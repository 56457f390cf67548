/*
 * Returns TabBarStyleSerializer.INSTANCE as the KSerializer, building nothing new per call.
 */
package app.config;

import kotlinx.serialization.KSerializer;

public final class TabBarStyleCompanion {
    public final KSerializer serializer() {
        return TabBarStyleSerializer.INSTANCE;
    }
}
