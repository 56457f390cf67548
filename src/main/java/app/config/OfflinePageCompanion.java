package app.config;

import app.serialization.TypeSerializer;

/**
 * Returns the shared OfflinePageSerializer instance on every call, never a new one.
 */
public final class OfflinePageCompanion {
    public final TypeSerializer serializer() {
        return OfflinePageSerializer.INSTANCE;
    }
}
