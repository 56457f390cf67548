/*
 * Returns CookieRuleSerializer.INSTANCE as the KSerializer, building nothing new per call.
 */
package app.config;

import kotlinx.serialization.KSerializer;

public final class CookieRuleCompanion {
    public final KSerializer serializer() {
        return CookieRuleSerializer.INSTANCE;
    }
}
