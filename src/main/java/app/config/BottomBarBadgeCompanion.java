/*
 * Returns BottomBarBadgeSerializer.INSTANCE as the KSerializer, building nothing new per call.
 */
package app.config;

import kotlinx.serialization.KSerializer;

public final class BottomBarBadgeCompanion {
    public final KSerializer serializer() {
        return BottomBarBadgeSerializer.INSTANCE;
    }
}
