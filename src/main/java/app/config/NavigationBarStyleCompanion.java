package app.config;

import app.serialization.TypeSerializer;

/**
 * Returns the shared NavigationBarStyleSerializer instance on every call, never a new one.
 */
public final class NavigationBarStyleCompanion {
    public final TypeSerializer serializer() {
        return NavigationBarStyleSerializer.INSTANCE;
    }
}
