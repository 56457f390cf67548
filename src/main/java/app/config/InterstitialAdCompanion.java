package app.config;

import app.serialization.TypeSerializer;

/**
 * Returns the shared InterstitialAdSerializer instance on every call, never a new one.
 */
public final class InterstitialAdCompanion {
    public final TypeSerializer serializer() {
        return InterstitialAdSerializer.INSTANCE;
    }
}
