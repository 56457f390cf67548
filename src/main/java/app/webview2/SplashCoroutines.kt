package app.webview2

import androidx.compose.runtime.DisposableEffectResult
import app.webview.WebAppScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

/** Splash effect: the app config's loading; its work comes with the splash job. */
class ConfigLoadCoroutine(val screen: WebAppScreen, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {}
}

/** Splash effect: the bars' theme for the splash background; its work comes with the splash job. */
class ThemeInitCoroutine(val screen: WebAppScreen, val useGradient: Boolean, val colorHex: String, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {}
}

/** Splash effect: after the splash time (splashTiming, in ms) the main screen replaces the splash. */
class StartupCoroutine(val useGradient: Boolean, val screen: WebAppScreen, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(screen.appConfig.splashTiming?.toLong() ?: 0L)
        screen.pushClient?.navigate("mainScreen") { popUpTo("splashScreen") { inclusive = true } }
        app.webview.SplashAdTimer(app.webview.ConnectivityWatcher(screen.activity, screen, 0)).start()
    }
}

/** What the splash leaves behind when it goes; its work comes with the splash job. */
class HostDisposableResult(val enabled: Boolean, val host: WebAppScreen) : DisposableEffectResult {
    override fun dispose() {}
}
