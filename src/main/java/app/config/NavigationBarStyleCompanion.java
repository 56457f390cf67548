/*
 * Returns NavigationBarStyleSerializer.INSTANCE as the KSerializer, building nothing new per call.
 */
package app.config;

import kotlinx.serialization.KSerializer;

public final class NavigationBarStyleCompanion {
    public final KSerializer serializer() {
        return NavigationBarStyleSerializer.INSTANCE;
    }
}
