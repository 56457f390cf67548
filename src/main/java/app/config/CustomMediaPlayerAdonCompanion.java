/*
 * Returns CustomMediaPlayerAdonSerializer.INSTANCE as the KSerializer, building nothing new per
 * call.
 */
package app.config;

import kotlinx.serialization.KSerializer;

public final class CustomMediaPlayerAdonCompanion {
    public final KSerializer serializer() {
        return CustomMediaPlayerAdonSerializer.INSTANCE;
    }
}
