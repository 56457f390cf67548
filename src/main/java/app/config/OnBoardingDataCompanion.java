package app.config;

import app.serialization.TypeSerializer;

/**
 * Returns the shared OnBoardingDataSerializer instance on every call, never a new one.
 */
public final class OnBoardingDataCompanion {
    public final TypeSerializer serializer() {
        return OnBoardingDataSerializer.INSTANCE;
    }
}
