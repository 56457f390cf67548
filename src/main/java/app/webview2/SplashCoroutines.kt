package app.webview2

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.mutableStateOf
import app.webview.WebAppScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

/** Splash effect: the bars take the app config's colours, again on each change of the loader's progress. */
class ConfigLoadCoroutine(val screen: WebAppScreen, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        StatusBarColorJob(screen).run()
    }
}

/** Splash effect: over a solid splash background both bars take its colour; over a gradient they keep the config's. */
class ThemeInitCoroutine(val screen: WebAppScreen, val useGradient: Boolean, val colorHex: String, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Over a gradient the bars are left as they are. Otherwise kind 3 paints both bars with
        // colorHex.
        if (!useGradient) ConfigChangeHandler(screen, mutableStateOf(colorHex), 3).invoke(null)
    }
}

/** Splash effect: after the splash time (splashTiming, in ms) the main screen replaces the splash. */
class StartupCoroutine(val useGradient: Boolean, val screen: WebAppScreen, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A missing splashTiming means no wait; 2000 keeps the splash for two seconds. Cancelling
        // during the delay skips finishSplash.
        delay(screen.appConfig.splashTiming?.toLong() ?: 0L)
        finishSplash(screen)
    }
}

/**
 * Ends the splash through the screen's hand-over (once; later calls find the splash gone): the launch's URL loads, then
 * the main screen, the purchase screen or the no-internet screen replaces the splash.
 */
fun finishSplash(screen: WebAppScreen) {
    // Once the splash route has been left, later calls return here, so the hand-over runs at most
    // once.
    if (screen.pushClient?.currentDestination?.route != "splashScreen") return
    // The launch's URL is handed over before the timer picks the screen that replaces the splash.
    app.webview.WebViewCallback(screen, 11)(screen.appKey)
    app.webview.SplashAdTimer(app.webview.ConnectivityWatcher(screen.activity, screen, 0)).start()
}

/** When the splash goes, the bars it coloured take the app config's colours again. */
class HostDisposableResult(val enabled: Boolean, val host: WebAppScreen) : DisposableEffectResult {
    override fun dispose() {
        // This runs whenever the effect leaves composition or its key changes.
        ConfigChangeHandler(host, mutableStateOf(host.appConfig), 2).invoke(null)
    }
}
