/*
 * Returns ExternalLinkRuleSerializer.INSTANCE as the KSerializer, building nothing new per call.
 */
package app.config;

import kotlinx.serialization.KSerializer;

public final class ExternalLinkRuleCompanion {
    public final KSerializer serializer() {
        return ExternalLinkRuleSerializer.INSTANCE;
    }
}
