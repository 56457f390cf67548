package app.config;

import app.serialization.TypeSerializer;

/**
 * Returns the shared ToolbarTitleSerializer instance on every call, never a new one.
 */
public final class ToolbarTitleCompanion {
    public final TypeSerializer serializer() {
        return ToolbarTitleSerializer.INSTANCE;
    }
}
