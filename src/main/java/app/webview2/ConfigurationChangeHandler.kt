/*
 * Reapplies the splash colour to the system bars when a configuration change arrives. Which helper
 * runs depends on the constructor used: (state, splashConfig) selects the legacy helper with the
 * activity, and (splashConfig, state) selects the API 30 helper with the host activity.
 */
package app.webview2

import android.content.res.Configuration
import app.config.SplashConfig2
import app.ui.UiHelper
import app.webview.WebAppScreen

class ConfigurationChangeHandler : Function1<Configuration, Unit> {
    val mode: Int
    val state: WebAppScreen
    val splashConfig: SplashConfig2

    constructor(state: WebAppScreen, splashConfig: SplashConfig2) {
        mode = 1
        this.state = state
        this.splashConfig = splashConfig
    }

    constructor(splashConfig: SplashConfig2, state: WebAppScreen) {
        mode = 0
        this.splashConfig = splashConfig
        this.state = state
    }

    /**
     * Both branches pass the same colour twice and throw if the splash colour is null.
     */
    override fun invoke(cfg: Configuration) {
        when (mode) {
            0 -> UiHelper.applyColorsApi30(
                splashConfig.color!!,
                splashConfig.color!!,
                state.hostActivity,
            )
            else -> UiHelper.applyColorsLegacy(state.activity, splashConfig.color!!, splashConfig.color!!, true)
        }
    }
}
