/*
 * Returns RichBottomBarDataSerializer.INSTANCE as the KSerializer, building nothing new per call.
 */
package app.config;

import kotlinx.serialization.KSerializer;

public final class RichBottomBarDataCompanion {
    public final KSerializer serializer() {
        return RichBottomBarDataSerializer.INSTANCE;
    }
}
