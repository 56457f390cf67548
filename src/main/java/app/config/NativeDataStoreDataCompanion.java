/*
 * Returns NativeDataStoreDataSerializer.INSTANCE as the KSerializer, building nothing new per
 * call.
 */
package app.config;

import kotlinx.serialization.KSerializer;

public final class NativeDataStoreDataCompanion {
    public final KSerializer serializer() {
        return NativeDataStoreDataSerializer.INSTANCE;
    }
}
