package app.config;

import app.serialization.TypeSerializer;

/**
 * Returns the shared TabBarStyleSerializer instance on every call, never a new one.
 */
public final class TabBarStyleCompanion {
    public final TypeSerializer serializer() {
        return TabBarStyleSerializer.INSTANCE;
    }
}
