/*
 * Returns MenuIconSerializer.INSTANCE as the KSerializer, building nothing new per call.
 */
package app.config;

import kotlinx.serialization.KSerializer;

public final class MenuIconCompanion {
    public final KSerializer serializer() {
        return MenuIconSerializer.INSTANCE;
    }
}
