/*
 * Returns ToolbarButtonSerializer.INSTANCE as the KSerializer, building nothing new per call.
 */
package app.config;

import kotlinx.serialization.KSerializer;

public final class ToolbarButtonCompanion {
    public final KSerializer serializer() {
        return ToolbarButtonSerializer.INSTANCE;
    }
}
