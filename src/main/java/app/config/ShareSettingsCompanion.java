package app.config;

import app.serialization.TypeSerializer;

/**
 * Returns the shared ShareSettingsSerializer instance on every call, never a new one.
 */
public final class ShareSettingsCompanion {
    public final TypeSerializer serializer() {
        return ShareSettingsSerializer.INSTANCE;
    }
}
