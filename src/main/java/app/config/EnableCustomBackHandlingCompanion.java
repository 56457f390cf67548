/*
 * Returns EnableCustomBackHandlingSerializer.INSTANCE as the KSerializer, building nothing new per
 * call.
 */
package app.config;

import kotlinx.serialization.KSerializer;

public final class EnableCustomBackHandlingCompanion {
    public final KSerializer serializer() {
        return EnableCustomBackHandlingSerializer.INSTANCE;
    }
}
