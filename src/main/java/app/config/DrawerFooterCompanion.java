/*
 * Returns DrawerFooterSerializer.INSTANCE as the KSerializer, building nothing new per call.
 */
package app.config;

import kotlinx.serialization.KSerializer;

public final class DrawerFooterCompanion {
    public final KSerializer serializer() {
        return DrawerFooterSerializer.INSTANCE;
    }
}
