package app.config;

import app.serialization.TypeSerializer;

/**
 * Returns the shared TabSerializer instance on every call, never a new one.
 */
public final class TabCompanion {
    public final TypeSerializer serializer() {
        return TabSerializer.INSTANCE;
    }
}
