/*
 * Returns WebViewClientState.INSTANCE itself as the KSerializer, building nothing new per call.
 */
package app.config;

import kotlinx.serialization.KSerializer;

public final class WebViewClientStateCompanion {
    public final KSerializer serializer() {
        return WebViewClientState.INSTANCE;
    }
}
