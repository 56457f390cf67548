package app.config;

import app.serialization.TypeSerializer;

/**
 * Returns the shared LivePreviewDataSerializer instance on every call, never a new one.
 */
public final class LivePreviewDataCompanion {
    public final TypeSerializer serializer() {
        return LivePreviewDataSerializer.INSTANCE;
    }
}
