/*
 * Returns DrawerSubItemSerializer.INSTANCE as the KSerializer, building nothing new per call.
 */
package app.config;

import kotlinx.serialization.KSerializer;

public final class DrawerSubItemCompanion {
    public final KSerializer serializer() {
        return DrawerSubItemSerializer.INSTANCE;
    }
}
