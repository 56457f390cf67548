package app.config;

import app.serialization.TypeSerializer;

/**
 * Returns the shared BannerAdSerializer instance on every call, never a new one.
 */
public final class BannerAdCompanion {
    public final TypeSerializer serializer() {
        return BannerAdSerializer.INSTANCE;
    }
}
