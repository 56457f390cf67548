package app.config;

import app.serialization.TypeSerializer;

/**
 * Returns the shared PopupStyleSerializer instance on every call, never a new one.
 */
public final class PopupStyleCompanion {
    public final TypeSerializer serializer() {
        return PopupStyleSerializer.INSTANCE;
    }
}
