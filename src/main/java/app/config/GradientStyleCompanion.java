/*
 * Returns GradientStyleSerializer.INSTANCE as the KSerializer, building nothing new per call.
 */
package app.config;

import kotlinx.serialization.KSerializer;

public final class GradientStyleCompanion {
    public final KSerializer serializer() {
        return GradientStyleSerializer.INSTANCE;
    }
}
