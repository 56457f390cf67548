/*
 * Returns ErrorPageSerializer.INSTANCE as the KSerializer, building nothing new per call.
 */
package app.config;

import kotlinx.serialization.KSerializer;

public final class ErrorPageCompanion {
    public final KSerializer serializer() {
        return ErrorPageSerializer.INSTANCE;
    }
}
