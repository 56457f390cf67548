package app.config;

import app.serialization.TypeSerializer;

/**
 * Returns the shared GradientStyleSerializer instance on every call, never a new one.
 */
public final class GradientStyleCompanion {
    public final TypeSerializer serializer() {
        return GradientStyleSerializer.INSTANCE;
    }
}
