/*
 * Returns DrawerHeaderSerializer.INSTANCE as the KSerializer, building nothing new per call.
 */
package app.config;

import kotlinx.serialization.KSerializer;

public final class DrawerHeaderCompanion {
    public final KSerializer serializer() {
        return DrawerHeaderSerializer.INSTANCE;
    }
}
