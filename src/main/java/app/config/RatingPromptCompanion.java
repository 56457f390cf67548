/*
 * Returns RatingPromptSerializer.INSTANCE as the KSerializer, building nothing new per call.
 */
package app.config;

import kotlinx.serialization.KSerializer;

public final class RatingPromptCompanion {
    public final KSerializer serializer() {
        return RatingPromptSerializer.INSTANCE;
    }
}
