/*
 * Runs one of several side effects chosen by kind, serving as a plain callback, a DisposableEffect
 * result or a configuration listener. Kind 0 opens a pending downloaded file held on the host's
 * download manager and clears it. Kinds 2 to 5 push status and navigation bar colors through
 * UiHelper, and kinds 2 and 3 take the API 30 path unless edge-to-edge is disabled or the SDK is
 * older. Kind 1 returns a DisposableEffectResult; every other kind returns Unit.
 */
package app.webview2

import app.config.ConfigValues
import app.config.OnBoardingData
import app.webview.WebAppScreen
import app.config.AppConfig
import app.ui.UiHelper
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

class ConfigChangeHandler(private val host: WebAppScreen, private val state: MutableState<Any?>, private val kind: Int) : (Any?) -> Any {
    override fun invoke(changeArgument: Any?): Any {
        when (kind) {
            0 -> {
                host.downloadManager?.let {
                    // bufferPool is read as the pending Intent; clearing it afterwards keeps the
                    // same file from being opened again on the next call.
                    val pending = it.bufferPool as android.content.Intent?
                    if (pending != null) {
                        val task = it.getDownloadUri(pending)
                        it.openDownloadedFile(task)
                        host.downloadManager?.bufferPool = null
                    }
                }
                // The flag is set to false even when there is no download manager or no pending
                // Intent.
                state.value = false
            }
            1 -> {
                return object : DisposableEffectResult {
                    override fun dispose() {
                        // The copy into showPermissionBottomSheet happens only when the effect is
                        // disposed, so it reflects the state at that moment.
                        host.showPermissionBottomSheet = state.value as Boolean
                    }
                }
            }
            2 -> {
                if (host.appConfig?.disableEdgeToEdge != true && Build.VERSION.SDK_INT >= 30) {
                    // Either color defaults to #FFFFFF when the config leaves it null.
                    val statusBarHex = (state.value as AppConfig).statusBarColor ?: "#FFFFFF"
                    val navBarHex = (state.value as AppConfig).systemNavBarColor ?: "#FFFFFF"
                    UiHelper.applyColorsApi30(navBarHex, statusBarHex, host.hostActivity)
                } else {
                    UiHelper.applyColorsLegacy(host.activity, (state.value as AppConfig).statusBarColor ?: "#FFFFFF", (state.value as AppConfig).systemNavBarColor ?: "#FFFFFF", true)
                }
            }
            3 -> {
                if (host.appConfig?.disableEdgeToEdge != true && Build.VERSION.SDK_INT >= 30) {
                    UiHelper.applyColorsApi30(null, (state.value as String?).toString(), host.hostActivity)
                } else {
                    UiHelper.applyColorsLegacy(host.activity, (state.value as String?).toString(), null, false)
                }
            }
            4 -> {
                UiHelper.applyColorsApi30(
                    (state.value as OnBoardingData?)?.bgColor!!,
                    (state.value as OnBoardingData?)?.bgColor!!,
                    host.hostActivity
                )
            }
            5 -> {
                // orientation change
                val isLandscape = (changeArgument as Configuration).orientation == Configuration.ORIENTATION_LANDSCAPE
                state.value = isLandscape
                // Both bars take the onboarding screen's bgColor, and the chain ends in !!, so a
                // missing onboarding color throws here.
                host.activity.window.statusBarColor = Color.parseColor(host.appConfig.ONBOARDING_SCREEN?.data?.bgColor!!)
                host.activity.window.navigationBarColor = Color.parseColor(host.appConfig.ONBOARDING_SCREEN?.data?.bgColor!!)
                UiHelper.applyNavigationBar(host.activity, host.appConfig.ONBOARDING_SCREEN?.data?.bgColor!!)
                UiHelper.applyStatusBarStyle(host.activity, host.appConfig.ONBOARDING_SCREEN?.data?.bgColor!!)
            }
            else -> {
                if (host.navigationGuard.isAvailable()) {
                    host.inAppPurchaseUtil
                    val item = (state.value as ConfigValues?)?.items?.first()
                }
            }
        }
        return Unit
    }
}
