package app.webview2

import android.os.Build
import app.config.SplashConfig2
import app.webview.ValueCallback2
import app.webview.WebAppScreen
import app.window.styleWindow
import app.window.styleWindowCompat
import kotlinx.coroutines.CoroutineScope

/**
 * Styles the window with the configured splash value and starts observing the splash layout.
 * On API 30 and above without the status bar flag the newer styling path is used.
 */
internal fun SplashStartCoroutine(
  screen: WebAppScreen,
  settings: SplashConfig2,
): suspend CoroutineScope.() -> Unit = {
  val value = settings.value
  val appConfig = screen.appConfig
  val statusBarColor = appConfig?.disableEdgeToEdge ?: false

  if (statusBarColor || Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
    // The older path takes the activity from screen.activity and passes the splash value as both
    // colours; value must be non-null or this throws.
    val activity = screen.activity
    styleWindowCompat(activity, value!!, value, true)
    val layout = screen.splashLayout
    val callback = SplashCallback(screen, settings)
    layout?.lifecycle?.observe(screen.hostActivity, ValueCallback2(callback, 3))
  } else {
    // The newer path styles through hostActivity, which also owns the layout observer below.
    val activity = screen.hostActivity
    styleWindow(value!!, value, activity, 8)
    val modifier = screen.splashLayout
    val callback = SplashCallback(settings, screen)
    modifier?.lifecycle?.observe(activity, ValueCallback2(callback, 3))
  }
}
