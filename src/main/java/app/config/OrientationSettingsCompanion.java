/*
 * Returns OrientationSettingsSerializer.INSTANCE as the KSerializer, building nothing new per
 * call.
 */
package app.config;

import kotlinx.serialization.KSerializer;

public final class OrientationSettingsCompanion {
    public final KSerializer serializer() {
        return OrientationSettingsSerializer.INSTANCE;
    }
}
