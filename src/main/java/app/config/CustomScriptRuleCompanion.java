package app.config;

import app.serialization.TypeSerializer;

/**
 * Returns the shared CustomScriptRuleSerializer instance on every call, never a new one.
 */
public final class CustomScriptRuleCompanion {
    public final TypeSerializer serializer() {
        return CustomScriptRuleSerializer.INSTANCE;
    }
}
