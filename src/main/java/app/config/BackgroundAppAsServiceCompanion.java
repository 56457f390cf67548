package app.config;

import app.serialization.TypeSerializer;

/**
 * Returns the shared BackgroundAppAsServiceSerializer instance on every call, never a new one.
 */
public final class BackgroundAppAsServiceCompanion {
    public final TypeSerializer serializer() {
        return BackgroundAppAsServiceSerializer.INSTANCE;
    }
}
