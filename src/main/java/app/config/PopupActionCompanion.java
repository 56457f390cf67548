package app.config;

import app.serialization.TypeSerializer;

/**
 * Returns the shared PopupActionSerializer instance on every call, never a new one.
 */
public final class PopupActionCompanion {
    public final TypeSerializer serializer() {
        return PopupActionSerializer.INSTANCE;
    }
}
