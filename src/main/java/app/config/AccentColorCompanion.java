/*
 * Returns AccentColorSerializer.INSTANCE as the KSerializer, building nothing new per call.
 */
package app.config;

import kotlinx.serialization.KSerializer;

public final class AccentColorCompanion {
    public final KSerializer serializer() {
        return AccentColorSerializer.INSTANCE;
    }
}
