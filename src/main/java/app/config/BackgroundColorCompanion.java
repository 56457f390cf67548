package app.config;

import app.serialization.TypeSerializer;

/**
 * Returns the shared BackgroundColorSerializer instance on every call, never a new one.
 */
public final class BackgroundColorCompanion {
    public final TypeSerializer serializer() {
        return BackgroundColorSerializer.INSTANCE;
    }
}
