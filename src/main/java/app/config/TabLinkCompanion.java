/*
 * Returns TabLinkSerializer.INSTANCE as the KSerializer, building nothing new per call.
 */
package app.config;

import kotlinx.serialization.KSerializer;

public final class TabLinkCompanion {
    public final KSerializer serializer() {
        return TabLinkSerializer.INSTANCE;
    }
}
