/*
 * Returns ColorSchemeSerializer.INSTANCE as the KSerializer, building nothing new per call.
 */
package app.config;

import kotlinx.serialization.KSerializer;

public final class ColorSchemeCompanion {
    public final KSerializer serializer() {
        return ColorSchemeSerializer.INSTANCE;
    }
}
