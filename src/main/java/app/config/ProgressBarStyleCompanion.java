/*
 * Returns ProgressBarStyleSerializer.INSTANCE as the KSerializer, building nothing new per call.
 */
package app.config;

import kotlinx.serialization.KSerializer;

public final class ProgressBarStyleCompanion {
    public final KSerializer serializer() {
        return ProgressBarStyleSerializer.INSTANCE;
    }
}
