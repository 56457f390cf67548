package a7

import android.content.Context

/** Schedules the local notification an intent asks for; comes with the intents job. */
class NotificationScheduler(val context: Context) {
    fun schedule(time: String) {}
}
