/*
 * Returns MenuSectionSerializer.INSTANCE as the KSerializer, building nothing new per call.
 */
package app.config;

import kotlinx.serialization.KSerializer;

public final class MenuSectionCompanion {
    public final KSerializer serializer() {
        return MenuSectionSerializer.INSTANCE;
    }
}
