/*
 * Returns StatusBarStyleSerializer.INSTANCE as the KSerializer, building nothing new per call.
 */
package app.config;

import kotlinx.serialization.KSerializer;

public final class StatusBarStyleCompanion {
    public final KSerializer serializer() {
        return StatusBarStyleSerializer.INSTANCE;
    }
}
