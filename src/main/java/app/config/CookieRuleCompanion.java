package app.config;

import app.serialization.TypeSerializer;

/**
 * Returns the shared CookieRuleSerializer instance on every call, never a new one.
 */
public final class CookieRuleCompanion {
    public final TypeSerializer serializer() {
        return CookieRuleSerializer.INSTANCE;
    }
}
