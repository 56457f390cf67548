package app.config;

import app.serialization.TypeSerializer;

/**
 * Returns the shared ToolbarActionSerializer instance on every call, never a new one.
 */
public final class ToolbarActionCompanion {
    public final TypeSerializer serializer() {
        return ToolbarActionSerializer.INSTANCE;
    }
}
