package app.config;

import app.serialization.TypeSerializer;

/**
 * Returns the shared UpdatePromptSerializer instance on every call, never a new one.
 */
public final class UpdatePromptCompanion {
    public final TypeSerializer serializer() {
        return UpdatePromptSerializer.INSTANCE;
    }
}
