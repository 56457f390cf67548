package app.config;

import app.serialization.TypeSerializer;

/**
 * Returns the shared RewardedAdSerializer instance on every call, never a new one.
 */
public final class RewardedAdCompanion {
    public final TypeSerializer serializer() {
        return RewardedAdSerializer.INSTANCE;
    }
}
