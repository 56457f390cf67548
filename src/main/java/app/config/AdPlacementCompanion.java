package app.config;

import app.serialization.TypeSerializer;

/**
 * Returns the shared AdPlacementSerializer instance on every call, never a new one.
 */
public final class AdPlacementCompanion {
    public final TypeSerializer serializer() {
        return AdPlacementSerializer.INSTANCE;
    }
}
