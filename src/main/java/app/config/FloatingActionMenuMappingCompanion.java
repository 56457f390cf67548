package app.config;

import app.serialization.TypeSerializer;

/**
 * Returns the shared FloatingActionMenuMappingSerializer instance on every call, never a new one.
 */
public final class FloatingActionMenuMappingCompanion {
    public final TypeSerializer serializer() {
        return FloatingActionMenuMappingSerializer.INSTANCE;
    }
}
