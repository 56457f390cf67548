package app.config;

import app.serialization.TypeSerializer;

/**
 * Returns the shared DrawerFooterSerializer instance on every call, never a new one.
 */
public final class DrawerFooterCompanion {
    public final TypeSerializer serializer() {
        return DrawerFooterSerializer.INSTANCE;
    }
}
