package app.config;

import app.serialization.TypeSerializer;

/**
 * Returns the shared TabTitleSerializer instance on every call, never a new one.
 */
public final class TabTitleCompanion {
    public final TypeSerializer serializer() {
        return TabTitleSerializer.INSTANCE;
    }
}
