package app.config;

import app.serialization.TypeSerializer;

/**
 * Returns the shared ErrorPageSerializer instance on every call, never a new one.
 */
public final class ErrorPageCompanion {
    public final TypeSerializer serializer() {
        return ErrorPageSerializer.INSTANCE;
    }
}
