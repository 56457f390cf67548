package app.config;

import app.serialization.TypeSerializer;

/**
 * Returns the shared DrawerSubItemSerializer instance on every call, never a new one.
 */
public final class DrawerSubItemCompanion {
    public final TypeSerializer serializer() {
        return DrawerSubItemSerializer.INSTANCE;
    }
}
