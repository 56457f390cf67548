package app.config;

import app.serialization.TypeSerializer;

/**
 * Returns the shared CustomCssRuleSerializer instance on every call, never a new one.
 */
public final class CustomCssRuleCompanion {
    public final TypeSerializer serializer() {
        return CustomCssRuleSerializer.INSTANCE;
    }
}
