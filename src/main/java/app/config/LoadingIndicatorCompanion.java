/*
 * Returns LoadingIndicatorSerializer.INSTANCE as the KSerializer, building nothing new per call.
 */
package app.config;

import kotlinx.serialization.KSerializer;

public final class LoadingIndicatorCompanion {
    public final KSerializer serializer() {
        return LoadingIndicatorSerializer.INSTANCE;
    }
}
