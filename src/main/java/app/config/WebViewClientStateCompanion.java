package app.config;

import app.serialization.TypeSerializer;

/**
 * Returns WebViewClientState.INSTANCE itself rather than an instance of a class with a
 * Serializer-suffixed name.
 */
public final class WebViewClientStateCompanion {
    public final TypeSerializer serializer() {
        return WebViewClientState.INSTANCE;
    }
}
