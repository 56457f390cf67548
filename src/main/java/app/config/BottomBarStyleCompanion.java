/*
 * Returns BottomBarStyleSerializer.INSTANCE as the KSerializer, building nothing new per call.
 */
package app.config;

import kotlinx.serialization.KSerializer;

public final class BottomBarStyleCompanion {
    public final KSerializer serializer() {
        return BottomBarStyleSerializer.INSTANCE;
    }
}
