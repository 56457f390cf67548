/*
 * Returns MenuEntrySerializer.INSTANCE as the KSerializer, building nothing new per call.
 */
package app.config;

import kotlinx.serialization.KSerializer;

public final class MenuEntryCompanion {
    public final KSerializer serializer() {
        return MenuEntrySerializer.INSTANCE;
    }
}
