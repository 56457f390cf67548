package app.webview

import android.content.Context
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.compose.runtime.DisposableEffectScope
import app.navigation.AppHelper
import app.state.AppStateHolder
import app.ui.UrlLoader
import app.ui.UiHelper
import E0.DisposableEffectHandle
import app.webview2.LifecycleHelper

/**
 * One callable that serves many callbacks: kind picks the branch, p1 is that branch's argument,
 * and each branch casts p1 to its own expected type, so a mismatched argument throws
 * ClassCastException.
 */
class WebViewCallback(
    val owner: WebAppScreen,
    val kind: Int
) : (Any?) -> Any? {

    override operator fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> { owner.webViewState.value = p1 as WebView; return Unit }
            1 -> {
                // Edge-to-edge colouring needs API 30 or higher and is used unless the config
                // explicitly disables it; a null config counts as not disabled.
                if (owner.appConfig?.disableEdgeToEdge != true && Build.VERSION.SDK_INT >= 30) {
                    // Both bars fall back to white when no config or colour is set.
                    val toolbarColor = AppStateHolder.current?.appConfig?.statusBarColor ?: "#FFFFFF"
                    val statusBarColor = AppStateHolder.current?.appConfig?.systemNavBarColor ?: "#FFFFFF"
                    UiHelper.applyColorsApi30(statusBarColor, toolbarColor, owner.hostActivity)
                } else {
                    val toolbarColor = AppStateHolder.current?.appConfig?.statusBarColor ?: "#FFFFFF"
                    val statusBarColor = AppStateHolder.current?.appConfig?.systemNavBarColor ?: "#FFFFFF"
                    UiHelper.applyColorsLegacy(owner.activity, toolbarColor, statusBarColor, true)
                }
                return Unit
            }
            2 -> {
                // Any banner position other than "top", including null, goes to the bottom branch;
                // appConfig must be non-null.
                if (owner.appConfig!!.bannerAdPosition == "top") {
                    owner.topContainer?.removeAllViews()
                    owner.splashLayout?.addView(p1 as View?)
                } else {
                    owner.fullscreenContainer?.removeAllViews()
                    owner.contentLayout?.addView(p1 as View?)
                }
                return Unit
            }
            3 -> {
                owner.rootLayout!!
            }
            4 -> {
                // The container is created once and reused, so later calls return the same view
                // with its generated id.
                if (owner.topContainer == null) {
                    owner.topContainer = FrameLayout(p1 as Context)
                    owner.topContainer?.id = View.generateViewId()
                    owner.topContainer?.layoutParams = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }
                owner.topContainer!!
            }
            5 -> {
                // Created once and reused like the top container; p1 must be a Context on the
                // first call.
                if (owner.splashLayout == null) {
                    owner.splashLayout = RelativeLayout(p1 as Context?)
                    owner.splashLayout?.id = View.generateViewId()
                    owner.splashLayout?.layoutParams = RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }
                owner.splashLayout!!
            }
            6 -> {
                (p1 as DisposableEffectScope).run {
                    DisposableEffectHandle(5, owner)
                }
            }
            7 -> {
                LifecycleHelper.handleConfigChange(owner); return Unit
            }
            8 -> {
                // Turns the cache off only while the screen is not stopped.
                if (!owner.isStopped) {
                    owner.cacheState.setEnabled(false)
                }
                return Unit
            }
            9 -> {
                // Runs only when the reported value equals 100 and media service is enabled;
                // appConfig must be non-null here or the !! throws.
                if ((p1 as Int?) == 100 && owner.appConfig!!.enableMediaService == true) {
                    // Remembers the last video or audio element that was played or paused
                    owner.webView?.evaluateJavascript(
                        "var mediaElement;mediaCheck();document.onclick = function(){    mediaCheck();};function mediaCheck(){    for(var i = 0; i < document.getElementsByTagName('video').length; i++){        var media = document.getElementsByTagName('video')[i];        media.onplay = function(){            mediaElement = media;        };        media.onpause = function(){            mediaElement = media;        };    }    for(var i = 0; i < document.getElementsByTagName('audio').length; i++){        var media = document.getElementsByTagName('audio')[i];        media.onplay = function(){            mediaElement = media;        };        media.onpause = function(){            mediaElement = media;        };    }}",
                        null
                    )
                }
                return Unit
            }
            10 -> {
                val jsInterfaceHost = owner.navigationGuard
                // Skips the reload when offline or when a reload is already pending, so repeated
                // calls do not stack reloads.
                if (jsInterfaceHost.isOnline() && !jsInterfaceHost.reloadPending) {
                    jsInterfaceHost.reloadWebView()
                }
                return Unit
            }
            else -> {
                if (owner.navigationGuard.isOnline()) {
                    val url = p1 as String?
                    if (url != null && url != owner.webView?.url) {
                        // The URL is loaded when handleLivePreviewUrl leaves it to the page.
                        if (AppHelper.handleLivePreviewUrl(owner, url)) {
                            UrlLoader.loadUrl(owner, url)
                        }
                    }
                    if (MediaSessionUtil.isPurchaseRequired(owner)) {
                        owner.pushClient?.let { it.navigate("iapScreen") { popUpTo("splashScreen") { inclusive = true } } }
                    } else {
                        owner.pushClient?.let { it.navigate("mainScreen") { popUpTo("splashScreen") { inclusive = true } } }
                        // A link that came before the navigation graph existed opens its screen now.
                        owner.pendingRoute?.let { owner.pushClient?.navigate(it + owner.pendingRouteArgs.orEmpty()) }
                        owner.pendingRoute = null
                        owner.pendingRouteArgs = null
                    }
                } else {
                    // Offline, no URL is loaded and the no-internet screen shows; back online, it goes back to the splash, which hands over again.
                    owner.pushClient?.let { it.navigate("noInternetScreen") }
                }
                return Unit
            }
        }
    }
}
