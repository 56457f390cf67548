package app.config;

import app.serialization.TypeSerializer;

/**
 * Returns the shared ToolbarButtonSerializer instance on every call, never a new one.
 */
public final class ToolbarButtonCompanion {
    public final TypeSerializer serializer() {
        return ToolbarButtonSerializer.INSTANCE;
    }
}
