package app.config;

import app.serialization.TypeSerializer;

/**
 * Returns the shared SessionDataSerializer instance on every call, never a new one.
 */
public final class SessionDataCompanion {
    public final TypeSerializer serializer() {
        return SessionDataSerializer.INSTANCE;
    }
}
