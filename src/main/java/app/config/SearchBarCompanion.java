package app.config;

import app.serialization.TypeSerializer;

/**
 * Returns the shared SearchBarSerializer instance on every call, never a new one.
 */
public final class SearchBarCompanion {
    public final TypeSerializer serializer() {
        return SearchBarSerializer.INSTANCE;
    }
}
