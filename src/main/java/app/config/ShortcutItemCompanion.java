/*
 * Returns ShortcutItemSerializer.INSTANCE as the KSerializer, building nothing new per call.
 */
package app.config;

import kotlinx.serialization.KSerializer;

public final class ShortcutItemCompanion {
    public final KSerializer serializer() {
        return ShortcutItemSerializer.INSTANCE;
    }
}
