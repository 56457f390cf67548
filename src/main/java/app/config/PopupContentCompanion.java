package app.config;

import app.serialization.TypeSerializer;

/**
 * Returns the shared PopupContentSerializer instance on every call, never a new one.
 */
public final class PopupContentCompanion {
    public final TypeSerializer serializer() {
        return PopupContentSerializer.INSTANCE;
    }
}
