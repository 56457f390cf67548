package app.ui

import android.app.Activity
import androidx.compose.runtime.Composable
import app.webview.WebAppScreen
import app.webview2.ConfigChangeHandler

object IapScreen {
    /** The in-app purchase screen; drawn by its route's job, until then empty. */
    @Composable
    operator fun invoke(screen: WebAppScreen, subscriptionId: Any?, activity: Activity, handler: ConfigChangeHandler) {}

    /** Turns an app-scheme link into the web link it stands for: prefix gives way to https://. */
    fun replaceScheme(prefix: String, url: String) = "https://" + url.removePrefix(prefix)
}
