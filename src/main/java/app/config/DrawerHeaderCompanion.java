package app.config;

import app.serialization.TypeSerializer;

/**
 * Returns the shared DrawerHeaderSerializer instance on every call, never a new one.
 */
public final class DrawerHeaderCompanion {
    public final TypeSerializer serializer() {
        return DrawerHeaderSerializer.INSTANCE;
    }
}
