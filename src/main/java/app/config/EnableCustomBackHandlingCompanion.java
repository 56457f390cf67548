package app.config;

import app.serialization.TypeSerializer;

/**
 * Returns the shared EnableCustomBackHandlingSerializer instance on every call, never a new one.
 */
public final class EnableCustomBackHandlingCompanion {
    public final TypeSerializer serializer() {
        return EnableCustomBackHandlingSerializer.INSTANCE;
    }
}
