package app.config;

import app.serialization.TypeSerializer;

/**
 * Returns the shared RatingPromptSerializer instance on every call, never a new one.
 */
public final class RatingPromptCompanion {
    public final TypeSerializer serializer() {
        return RatingPromptSerializer.INSTANCE;
    }
}
