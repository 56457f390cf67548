package app.config;

import app.serialization.TypeSerializer;

/**
 * Returns the shared AccentColorSerializer instance on every call, never a new one.
 */
public final class AccentColorCompanion {
    public final TypeSerializer serializer() {
        return AccentColorSerializer.INSTANCE;
    }
}
