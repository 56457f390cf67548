package app.config;

import app.serialization.TypeSerializer;

/**
 * Returns the shared StatusBarStyleSerializer instance on every call, never a new one.
 */
public final class StatusBarStyleCompanion {
    public final TypeSerializer serializer() {
        return StatusBarStyleSerializer.INSTANCE;
    }
}
