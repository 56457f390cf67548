package app.config;

import app.serialization.TypeSerializer;

/**
 * Returns the shared NavigationItemSerializer instance on every call, never a new one.
 */
public final class NavigationItemCompanion {
    public final TypeSerializer serializer() {
        return NavigationItemSerializer.INSTANCE;
    }
}
