package app.webview

import android.content.Context
import android.os.Build
import androidx.compose.runtime.Composable
import com.web2native.MainActivity
import java.util.Locale

/** A feature's handle that the screen keeps while the feature is set up; its members come with the features. */
class ActionSlot {
    /** What the feature tracks (the ad slot: its AdController). */
    var tracked: Any? = null

    // What a slot draws (ActionInvoker kinds 0-2) has no code in this app, so these draw nothing.
    @Composable fun dispatchText(text: String) {}
    /**
     * These take their argument and draw nothing, whatever the slot.
     */
    @Composable fun dispatchContext(context: Context) {}
    @Composable fun dispatchCallback(callback: (Any?) -> Any?) {}

    /**
     * deviceInfo reads the default locale on each call, so a changed language shows in the next
     * headers.
     */
    companion object {
        /** What request headers may name about the device and the app. */
        fun deviceInfo(context: Context): Map<String, Any?> = mapOf(
            "language" to Locale.getDefault().language,
            "model" to Build.MODEL,
            "osVersion" to Build.VERSION.RELEASE,
            "appId" to context.packageName,
            "appVersion" to context.packageManager.getPackageInfo(context.packageName, 0).versionName,
        )

        /** A page action run later (CleanupTask kind 0); nothing in this app posts one, so it does nothing. */
        @JvmStatic fun handle(action: String, activity: MainActivity, value: String, extra: String, screen: WebAppScreen, unused: Any?) {}
    }
}
