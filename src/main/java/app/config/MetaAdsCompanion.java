package app.config;

import app.serialization.TypeSerializer;

/**
 * Returns the shared MetaAdsSerializer instance on every call, never a new one.
 */
public final class MetaAdsCompanion {
    public final TypeSerializer serializer() {
        return MetaAdsSerializer.INSTANCE;
    }
}
