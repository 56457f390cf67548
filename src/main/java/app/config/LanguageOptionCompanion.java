/*
 * Returns LanguageOptionSerializer.INSTANCE as the KSerializer, building nothing new per call.
 */
package app.config;

import kotlinx.serialization.KSerializer;

public final class LanguageOptionCompanion {
    public final KSerializer serializer() {
        return LanguageOptionSerializer.INSTANCE;
    }
}
