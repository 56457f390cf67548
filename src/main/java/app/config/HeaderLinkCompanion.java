package app.config;

import app.serialization.TypeSerializer;

/**
 * Returns the shared HeaderLinkSerializer instance on every call, never a new one.
 */
public final class HeaderLinkCompanion {
    public final TypeSerializer serializer() {
        return HeaderLinkSerializer.INSTANCE;
    }
}
