/*
 * Applies the configured status and navigation bar colours, then starts watching the loader's
 * progress. On API 30 or later it uses applyColorsApi30 unless disableEdgeToEdge is true;
 * otherwise it uses applyColorsLegacy. The colours are read from AppStateHolder.current rather
 * than from state, and a missing colour falls back to #FFFFFF.
 */
package app.webview2

import android.os.Build
import app.state.AppStateHolder
import app.ui.UiHelper
import app.webview.FunctionObserver
import app.webview.WebAppScreen
import app.webview.WebViewCallback

class StatusBarColorJob(val state: WebAppScreen) {
    fun run() {
        if (state.getAppConfig()?.disableEdgeToEdge != true && Build.VERSION.SDK_INT >= 30) {
            UiHelper.applyColorsApi30(
                AppStateHolder.current?.getAppConfig()?.systemNavBarColor ?: "#FFFFFF",
                AppStateHolder.current?.getAppConfig()?.statusBarColor ?: "#FFFFFF",
                state.hostActivity,
            )
        } else {
            // The older call takes the status colour before the navigation colour, the reverse of
            // the edge-to-edge call (as in ConfigChangeHandler kind 2).
            val barActivity = state.activity
            UiHelper.applyColorsLegacy(
                barActivity,
                AppStateHolder.current?.getAppConfig()?.statusBarColor ?: "#FFFFFF",
                AppStateHolder.current?.getAppConfig()?.systemNavBarColor ?: "#FFFFFF",
                true
            )
        }
        val loader = state.loader
        val liveData = loader?.progress
        // Progress updates go to a WebViewCallback of kind 1 wrapped in a FunctionObserver of kind
        // 3, tied to the host activity's lifecycle. With no loader, nothing is observed.
        liveData?.observe(
            state.hostActivity,
            FunctionObserver(
                WebViewCallback(state, 1),
                3
            )
        )
    }
}
