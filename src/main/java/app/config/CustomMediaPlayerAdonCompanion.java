package app.config;

import app.serialization.TypeSerializer;

/**
 * Returns the shared CustomMediaPlayerAdonSerializer instance on every call, never a new one.
 */
public final class CustomMediaPlayerAdonCompanion {
    public final TypeSerializer serializer() {
        return CustomMediaPlayerAdonSerializer.INSTANCE;
    }
}
