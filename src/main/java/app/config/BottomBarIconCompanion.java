/*
 * Returns BottomBarIconSerializer.INSTANCE as the KSerializer, building nothing new per call.
 */
package app.config;

import kotlinx.serialization.KSerializer;

public final class BottomBarIconCompanion {
    public final KSerializer serializer() {
        return BottomBarIconSerializer.INSTANCE;
    }
}
