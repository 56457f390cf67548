/*
 * Returns InterstitialAdSerializer.INSTANCE as the KSerializer, building nothing new per call.
 */
package app.config;

import kotlinx.serialization.KSerializer;

public final class InterstitialAdCompanion {
    public final KSerializer serializer() {
        return InterstitialAdSerializer.INSTANCE;
    }
}
