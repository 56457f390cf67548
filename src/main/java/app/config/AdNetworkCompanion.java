package app.config;

import app.serialization.TypeSerializer;

/**
 * Returns the shared AdNetworkSerializer instance on every call, never a new one.
 */
public final class AdNetworkCompanion {
    public final TypeSerializer serializer() {
        return AdNetworkSerializer.INSTANCE;
    }
}
