/*
 * Returns RewardedAdSerializer.INSTANCE as the KSerializer, building nothing new per call.
 */
package app.config;

import kotlinx.serialization.KSerializer;

public final class RewardedAdCompanion {
    public final KSerializer serializer() {
        return RewardedAdSerializer.INSTANCE;
    }
}
