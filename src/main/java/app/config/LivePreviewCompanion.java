package app.config;

import app.serialization.TypeSerializer;

/**
 * Returns the shared LivePreviewSerializer instance on every call, never a new one.
 */
public final class LivePreviewCompanion {
    public final TypeSerializer serializer() {
        return LivePreviewSerializer.INSTANCE;
    }
}
