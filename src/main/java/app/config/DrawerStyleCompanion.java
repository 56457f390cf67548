/*
 * Returns DrawerStyleSerializer.INSTANCE as the KSerializer, building nothing new per call.
 */
package app.config;

import kotlinx.serialization.KSerializer;

public final class DrawerStyleCompanion {
    public final KSerializer serializer() {
        return DrawerStyleSerializer.INSTANCE;
    }
}
