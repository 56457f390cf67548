/*
 * Returns LocalizedTextSerializer.INSTANCE as the KSerializer, building nothing new per call.
 */
package app.config;

import kotlinx.serialization.KSerializer;

public final class LocalizedTextCompanion {
    public final KSerializer serializer() {
        return LocalizedTextSerializer.INSTANCE;
    }
}
