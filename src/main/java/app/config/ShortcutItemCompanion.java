package app.config;

import app.serialization.TypeSerializer;

/**
 * Returns the shared ShortcutItemSerializer instance on every call, never a new one.
 */
public final class ShortcutItemCompanion {
    public final TypeSerializer serializer() {
        return ShortcutItemSerializer.INSTANCE;
    }
}
