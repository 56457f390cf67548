package app.config;

import app.serialization.TypeSerializer;

/**
 * Returns the shared PaddingStyleSerializer instance on every call, never a new one.
 */
public final class PaddingStyleCompanion {
    public final TypeSerializer serializer() {
        return PaddingStyleSerializer.INSTANCE;
    }
}
