/*
 * Returns OnBoardingDataSerializer.INSTANCE as the KSerializer, building nothing new per call.
 */
package app.config;

import kotlinx.serialization.KSerializer;

public final class OnBoardingDataCompanion {
    public final KSerializer serializer() {
        return OnBoardingDataSerializer.INSTANCE;
    }
}
