/*
 * Returns BottomBarItemSerializer.INSTANCE as the KSerializer, building nothing new per call.
 */
package app.config;

import kotlinx.serialization.KSerializer;

public final class BottomBarItemCompanion {
    public final KSerializer serializer() {
        return BottomBarItemSerializer.INSTANCE;
    }
}
