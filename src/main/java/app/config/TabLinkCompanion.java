package app.config;

import app.serialization.TypeSerializer;

/**
 * Returns the shared TabLinkSerializer instance on every call, never a new one.
 */
public final class TabLinkCompanion {
    public final TypeSerializer serializer() {
        return TabLinkSerializer.INSTANCE;
    }
}
