/*
 * Returns GestureSettingsSerializer.INSTANCE as the KSerializer, building nothing new per call.
 */
package app.config;

import kotlinx.serialization.KSerializer;

public final class GestureSettingsCompanion {
    public final KSerializer serializer() {
        return GestureSettingsSerializer.INSTANCE;
    }
}
