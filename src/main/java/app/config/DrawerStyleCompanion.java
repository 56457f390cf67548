package app.config;

import app.serialization.TypeSerializer;

/**
 * Returns the shared DrawerStyleSerializer instance on every call, never a new one.
 */
public final class DrawerStyleCompanion {
    public final TypeSerializer serializer() {
        return DrawerStyleSerializer.INSTANCE;
    }
}
