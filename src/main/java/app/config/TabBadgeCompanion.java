/*
 * Returns TabBadgeSerializer.INSTANCE as the KSerializer, building nothing new per call.
 */
package app.config;

import kotlinx.serialization.KSerializer;

public final class TabBadgeCompanion {
    public final KSerializer serializer() {
        return TabBadgeSerializer.INSTANCE;
    }
}
