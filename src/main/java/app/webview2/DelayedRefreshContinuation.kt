/*
 * When force render after splash is enabled, posts a DelayedRunnable to the main looper with no
 * delay, so it runs after the current main-thread message.
 */
package app.webview2

import android.os.Handler
import android.os.Looper
import app.webview.WebAppScreen

internal fun delayedRefreshContinuation(mainScreen: WebAppScreen) {
    val appConfig = mainScreen.getAppConfig()
    if (appConfig?.enableForceRenderAfterSplash == true) {
        Handler(Looper.getMainLooper()).postDelayed(
            DelayedRunnable(mainScreen, 0),
            0L
        )
    }
}
