/*
 * Returns ExitDialogSerializer.INSTANCE as the KSerializer, building nothing new per call.
 */
package app.config;

import kotlinx.serialization.KSerializer;

public final class ExitDialogCompanion {
    public final KSerializer serializer() {
        return ExitDialogSerializer.INSTANCE;
    }
}
