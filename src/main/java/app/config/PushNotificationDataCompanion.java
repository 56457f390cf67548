package app.config;

import app.serialization.TypeSerializer;

/**
 * Returns the shared PushNotificationDataSerializer instance on every call, never a new one.
 */
public final class PushNotificationDataCompanion {
    public final TypeSerializer serializer() {
        return PushNotificationDataSerializer.INSTANCE;
    }
}
