/*
 * Returns UpdatePromptSerializer.INSTANCE as the KSerializer, building nothing new per call.
 */
package app.config;

import kotlinx.serialization.KSerializer;

public final class UpdatePromptCompanion {
    public final KSerializer serializer() {
        return UpdatePromptSerializer.INSTANCE;
    }
}
