package app.config;

import app.serialization.TypeSerializer;

/**
 * Returns the shared ExitDialogSerializer instance on every call, never a new one.
 */
public final class ExitDialogCompanion {
    public final TypeSerializer serializer() {
        return ExitDialogSerializer.INSTANCE;
    }
}
