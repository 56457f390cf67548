package app.config;

import app.serialization.TypeSerializer;

/**
 * Returns the shared TabIconSerializer instance on every call, never a new one.
 */
public final class TabIconCompanion {
    public final TypeSerializer serializer() {
        return TabIconSerializer.INSTANCE;
    }
}
