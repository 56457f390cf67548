package app.webview2

import android.os.Build
import app.config.SplashConfig2
import app.webview.ObserverFunctionWrapper
import app.webview.WebAppScreen
import app.ui.UiHelper
import kotlinx.coroutines.CoroutineScope

/**
 * Styles the window with the configured splash value and starts observing the splash layout.
 * On API 30 and above, unless edge-to-edge is disabled, the newer styling path is used.
 */
internal fun SplashStartCoroutine(
  screen: WebAppScreen,
  settings: SplashConfig2,
): suspend CoroutineScope.() -> Unit = {
  val value = settings.color
  val appConfig = screen.appConfig
  val edgeToEdgeDisabled = appConfig?.disableEdgeToEdge ?: false

  if (edgeToEdgeDisabled || Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
    // The older path takes the activity from screen.activity and passes the splash value as both
    // colours; value must be non-null or this throws.
    val activity = screen.activity
    UiHelper.applyColorsLegacy(activity, value!!, value, true)
    val layout = screen.lifecycleHolder
    val callback = ConfigurationChangeHandler(screen, settings) as (Any?) -> Unit
    layout?.liveData?.observe(screen.hostActivity, ObserverFunctionWrapper(callback, 3))
  } else {
    // The newer path styles through hostActivity, which also owns the layout observer below.
    val activity = screen.hostActivity
    UiHelper.applyColorsApi30(value!!, value, activity)
    val layout = screen.lifecycleHolder
    val callback = ConfigurationChangeHandler(settings, screen) as (Any?) -> Unit
    layout?.liveData?.observe(activity, ObserverFunctionWrapper(callback, 3))
  }
}
