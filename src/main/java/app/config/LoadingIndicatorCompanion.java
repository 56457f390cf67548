package app.config;

import app.serialization.TypeSerializer;

/**
 * Returns the shared LoadingIndicatorSerializer instance on every call, never a new one.
 */
public final class LoadingIndicatorCompanion {
    public final TypeSerializer serializer() {
        return LoadingIndicatorSerializer.INSTANCE;
    }
}
