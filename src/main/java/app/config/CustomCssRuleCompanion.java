/*
 * Returns CustomCssRuleSerializer.INSTANCE as the KSerializer, building nothing new per call.
 */
package app.config;

import kotlinx.serialization.KSerializer;

public final class CustomCssRuleCompanion {
    public final KSerializer serializer() {
        return CustomCssRuleSerializer.INSTANCE;
    }
}
