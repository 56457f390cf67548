/*
 * Returns CustomScriptRuleSerializer.INSTANCE as the KSerializer, building nothing new per call.
 */
package app.config;

import kotlinx.serialization.KSerializer;

public final class CustomScriptRuleCompanion {
    public final KSerializer serializer() {
        return CustomScriptRuleSerializer.INSTANCE;
    }
}
