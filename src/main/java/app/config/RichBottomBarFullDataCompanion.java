package app.config;

import app.serialization.TypeSerializer;

/**
 * Returns the shared RichBottomBarFullDataSerializer instance on every call, never a new one.
 */
public final class RichBottomBarFullDataCompanion {
    public final TypeSerializer serializer() {
        return RichBottomBarFullDataSerializer.INSTANCE;
    }
}
