package app.config;

import app.serialization.TypeSerializer;

/**
 * Returns the shared SearchSuggestionSerializer instance on every call, never a new one.
 */
public final class SearchSuggestionCompanion {
    public final TypeSerializer serializer() {
        return SearchSuggestionSerializer.INSTANCE;
    }
}
