/*
 * Returns NavigationItemSerializer.INSTANCE as the KSerializer, building nothing new per call.
 */
package app.config;

import kotlinx.serialization.KSerializer;

public final class NavigationItemCompanion {
    public final KSerializer serializer() {
        return NavigationItemSerializer.INSTANCE;
    }
}
