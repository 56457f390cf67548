/*
 * Returns TabTitleSerializer.INSTANCE as the KSerializer, building nothing new per call.
 */
package app.config;

import kotlinx.serialization.KSerializer;

public final class TabTitleCompanion {
    public final KSerializer serializer() {
        return TabTitleSerializer.INSTANCE;
    }
}
