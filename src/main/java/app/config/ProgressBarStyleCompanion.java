package app.config;

import app.serialization.TypeSerializer;

/**
 * Returns the shared ProgressBarStyleSerializer instance on every call, never a new one.
 */
public final class ProgressBarStyleCompanion {
    public final TypeSerializer serializer() {
        return ProgressBarStyleSerializer.INSTANCE;
    }
}
