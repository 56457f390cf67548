/*
 * Returns BackgroundAppAsServiceSerializer.INSTANCE as the KSerializer, building nothing new per
 * call.
 */
package app.config;

import kotlinx.serialization.KSerializer;

public final class BackgroundAppAsServiceCompanion {
    public final KSerializer serializer() {
        return BackgroundAppAsServiceSerializer.INSTANCE;
    }
}
