package app.webview

import android.content.Context
import android.os.Build
import java.util.Locale

/** A feature's handle that the screen keeps while the feature is set up; its members come with the features. */
class ActionSlot {
    /** What the feature tracks (the ad slot: its AdController). */
    var tracked: Any? = null

    companion object {
        /** What request headers may name about the device and the app. */
        fun deviceInfo(context: Context): Map<String, Any?> = mapOf(
            "language" to Locale.getDefault().language,
            "model" to Build.MODEL,
            "osVersion" to Build.VERSION.RELEASE,
            "appId" to context.packageName,
            "appVersion" to context.packageManager.getPackageInfo(context.packageName, 0).versionName,
        )
    }
}
