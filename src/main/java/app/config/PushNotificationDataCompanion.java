/*
 * Returns PushNotificationDataSerializer.INSTANCE as the KSerializer, building nothing new per
 * call.
 */
package app.config;

import kotlinx.serialization.KSerializer;

public final class PushNotificationDataCompanion {
    public final KSerializer serializer() {
        return PushNotificationDataSerializer.INSTANCE;
    }
}
