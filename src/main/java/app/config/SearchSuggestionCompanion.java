/*
 * Returns SearchSuggestionSerializer.INSTANCE as the KSerializer, building nothing new per call.
 */
package app.config;

import kotlinx.serialization.KSerializer;

public final class SearchSuggestionCompanion {
    public final KSerializer serializer() {
        return SearchSuggestionSerializer.INSTANCE;
    }
}
