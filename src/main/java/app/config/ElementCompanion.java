package app.config;

import app.serialization.TypeSerializer;

/**
 * Returns the shared ElementSerializer instance on every call, never a new one.
 */
public final class ElementCompanion {
    public final TypeSerializer serializer() {
        return ElementSerializer.INSTANCE;
    }
}
