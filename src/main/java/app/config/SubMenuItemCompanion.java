package app.config;

import app.serialization.TypeSerializer;

/**
 * Returns the shared SubMenuItemSerializer instance on every call, never a new one.
 */
public final class SubMenuItemCompanion {
    public final TypeSerializer serializer() {
        return SubMenuItemSerializer.INSTANCE;
    }
}
