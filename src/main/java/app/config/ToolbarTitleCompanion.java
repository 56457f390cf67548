/*
 * Returns ToolbarTitleSerializer.INSTANCE as the KSerializer, building nothing new per call.
 */
package app.config;

import kotlinx.serialization.KSerializer;

public final class ToolbarTitleCompanion {
    public final KSerializer serializer() {
        return ToolbarTitleSerializer.INSTANCE;
    }
}
