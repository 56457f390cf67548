package app.config;

import app.serialization.TypeSerializer;

/**
 * Returns the shared DrawerItemSerializer instance on every call, never a new one.
 */
public final class DrawerItemCompanion {
    public final TypeSerializer serializer() {
        return DrawerItemSerializer.INSTANCE;
    }
}
