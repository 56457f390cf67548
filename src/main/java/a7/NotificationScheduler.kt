package a7

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/** Schedules the local notification an intent asks for, at time (epoch milliseconds). */
class NotificationScheduler(val context: Context) {
    /**
     * time is parsed with toLong, so a non-numeric string throws NumberFormatException before any
     * alarm is set.
     */
    fun schedule(time: String) {
        // Request code 0 and the same intent give an equal PendingIntent on every call, so a new
        // call replaces the pending alarm instead of adding one.
        val alarm = PendingIntent.getBroadcast(context, 0, Intent(context, NotificationReceiver::class.java), PendingIntent.FLAG_IMMUTABLE)
        (context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).set(AlarmManager.RTC_WAKEUP, time.toLong(), alarm)
    }
}

/** Shows the scheduled notification, which opens the app. */
class NotificationReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val manager = context.getSystemService(NotificationManager::class.java)!!
        // Creating a channel that already exists changes nothing, so this may run on every
        // broadcast.
        manager.createNotificationChannel(NotificationChannel("scheduled", "Scheduled", NotificationManager.IMPORTANCE_DEFAULT))
        val open = context.packageManager.getLaunchIntentForPackage(context.packageName)
        // With the fixed id 1, a newer notification replaces one still on screen.
        manager.notify(1, Notification.Builder(context, "scheduled")
            .setSmallIcon(context.applicationInfo.icon)
            .setContentTitle(context.applicationInfo.loadLabel(context.packageManager))
            .setContentIntent(PendingIntent.getActivity(context, 0, open, PendingIntent.FLAG_IMMUTABLE))
            .setAutoCancel(true)
            .build())
    }
}
