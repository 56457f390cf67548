/*
 * Returns RichBottomBarFullDataSerializer.INSTANCE as the KSerializer, building nothing new per
 * call.
 */
package app.config;

import kotlinx.serialization.KSerializer;

public final class RichBottomBarFullDataCompanion {
    public final KSerializer serializer() {
        return RichBottomBarFullDataSerializer.INSTANCE;
    }
}
