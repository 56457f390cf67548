package app.config;

import app.serialization.TypeSerializer;

/**
 * Returns the shared FloatingButtonFullDataSerializer instance on every call, never a new one.
 */
public final class FloatingButtonFullDataCompanion {
    public final TypeSerializer serializer() {
        return FloatingButtonFullDataSerializer.INSTANCE;
    }
}
