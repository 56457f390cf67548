/*
 * Returns SubMenuItemSerializer.INSTANCE as the KSerializer, building nothing new per call.
 */
package app.config;

import kotlinx.serialization.KSerializer;

public final class SubMenuItemCompanion {
    public final KSerializer serializer() {
        return SubMenuItemSerializer.INSTANCE;
    }
}
