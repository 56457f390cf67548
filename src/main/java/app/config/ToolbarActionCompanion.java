/*
 * Returns ToolbarActionSerializer.INSTANCE as the KSerializer, building nothing new per call.
 */
package app.config;

import kotlinx.serialization.KSerializer;

public final class ToolbarActionCompanion {
    public final KSerializer serializer() {
        return ToolbarActionSerializer.INSTANCE;
    }
}
