package app.config;

import app.serialization.TypeSerializer;

/**
 * Returns the shared LanguageOptionSerializer instance on every call, never a new one.
 */
public final class LanguageOptionCompanion {
    public final TypeSerializer serializer() {
        return LanguageOptionSerializer.INSTANCE;
    }
}
