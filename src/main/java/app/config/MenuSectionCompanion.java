package app.config;

import app.serialization.TypeSerializer;

/**
 * Returns the shared MenuSectionSerializer instance on every call, never a new one.
 */
public final class MenuSectionCompanion {
    public final TypeSerializer serializer() {
        return MenuSectionSerializer.INSTANCE;
    }
}
