package app.config;

import app.serialization.TypeSerializer;

/**
 * Returns the shared MenuEntrySerializer instance on every call, never a new one.
 */
public final class MenuEntryCompanion {
    public final TypeSerializer serializer() {
        return MenuEntrySerializer.INSTANCE;
    }
}
