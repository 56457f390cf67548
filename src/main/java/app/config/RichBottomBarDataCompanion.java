package app.config;

import app.serialization.TypeSerializer;

/**
 * Returns the shared RichBottomBarDataSerializer instance on every call, never a new one.
 */
public final class RichBottomBarDataCompanion {
    public final TypeSerializer serializer() {
        return RichBottomBarDataSerializer.INSTANCE;
    }
}
