package app.config;

import app.serialization.TypeSerializer;

/**
 * Returns the shared LocalizedTextSerializer instance on every call, never a new one.
 */
public final class LocalizedTextCompanion {
    public final TypeSerializer serializer() {
        return LocalizedTextSerializer.INSTANCE;
    }
}
