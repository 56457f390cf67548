/*
 * Returns NativeContactsFullDataSerializer.INSTANCE as the KSerializer, building nothing new per
 * call.
 */
package app.config;

import kotlinx.serialization.KSerializer;

public final class NativeContactsFullDataCompanion {
    public final KSerializer serializer() {
        return NativeContactsFullDataSerializer.INSTANCE;
    }
}
