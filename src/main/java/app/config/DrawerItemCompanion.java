/*
 * Returns DrawerItemSerializer.INSTANCE as the KSerializer, building nothing new per call.
 */
package app.config;

import kotlinx.serialization.KSerializer;

public final class DrawerItemCompanion {
    public final KSerializer serializer() {
        return DrawerItemSerializer.INSTANCE;
    }
}
