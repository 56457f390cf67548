package app.config;

import app.serialization.TypeSerializer;

/**
 * Returns the shared ExternalLinkRuleSerializer instance on every call, never a new one.
 */
public final class ExternalLinkRuleCompanion {
    public final TypeSerializer serializer() {
        return ExternalLinkRuleSerializer.INSTANCE;
    }
}
