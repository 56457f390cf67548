package com.web2native

import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.KeyEvent
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.lifecycleScope
import app.config.AppConfig
import androidx.core.view.WindowInsetsCompat
import app.listener.ListenerAdapter
import app.loader.PreviewHelper
import app.webview.BackNavigationHandler
import app.webview.ConnectivityWatcher
import app.webview.EvaluateCallback
import app.userdata.UserDataManager
import app.webview.InstallReferrerConnector
import app.webview.WebAppScreen
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import app.webview2.ExitAction
import com.web2native.feature_admob.OpenAppAds
import app.webview.DestroyedStateCoroutine
import com.google.android.gms.common.j_2
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import settings.ConfigStore

/**
 * The launcher activity: reads the app config (the intent's "config" extra, or the bundled asset), builds the screen
 * state and shows the Compose UI around its web view.
 */
class MainActivity : ComponentActivity() {
    lateinit var webScreen: WebAppScreen

    /** The network state source, over the ConnectivityManager. */
    var networkMonitor: j_2? = null

    companion object {
        /** The page's web view, for listeners that read it. */
        @JvmField var webView: android.webkit.WebView? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UserDataManager.init(this)
        // A null config throws here, so the activity cannot start without one.
        val text = ConfigStore.readConfig(this)!!
        // Keys that AppConfig doesn't declare are skipped instead of failing the decode.
        webScreen = WebAppScreen(this, this, Json { ignoreUnknownKeys = true }.decodeFromString(AppConfig.serializer(), text))
        // Set before setContent, so the UI composes against this screen.
        app.state.AppStateHolder.current = webScreen
        PreviewHelper.handleIntent(webScreen, intent)
        setContent { PreviewHelper.ShowPreview(webScreen) }
        if (webScreen.appConfig.installReferrer != null) InstallReferrerConnector(webScreen, 0)
        // The app open ad loads as soon as its id is known, so the splash's ad timer finds it at its end.
        (application as? OpenAppAds)?.run { OpenAppAds.adUnitId = webScreen.appConfig.openAdId.orEmpty(); appOpenAdManager.loadAd(this@MainActivity) }
        webScreen.jsBridge.kioskManager.run { if (isKioskOn()) kioskController.start() }
        networkMonitor = j_2(getSystemService(ConnectivityManager::class.java))
        lifecycleScope.launch { DestroyedStateCoroutine(this@MainActivity).run() }
        // The exit action's flag starts false, meaning no back press has been counted yet.
        val back = PageBack(ExitAction(webScreen, mutableStateOf<Any?>(false), 4))
        webScreen.backNavigationHandler = back
        // Tied to this activity's lifecycle: active only while started, and removed on destroy.
        onBackPressedDispatcher.addCallback(this, back)
        // Bars that come back while the page is full screen (or in immersive mode) are hidden again.
        val immersive = ListenerAdapter(0, ConnectivityWatcher(this, webScreen, 0))
        window.decorView.setOnApplyWindowInsetsListener { view, insets ->
            immersive.onApplyWindowInsets(view, WindowInsetsCompat.toWindowInsetsCompat(insets, view)).toWindowInsets()!!
        }
    }

    /** Volume keys (when the page asked for them) and, with smart-TV support, every key go to the page first. */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        val config = webScreen.appConfig
        val volume = event.keyCode == KeyEvent.KEYCODE_VOLUME_UP || event.keyCode == KeyEvent.KEYCODE_VOLUME_DOWN
        // Without smart-TV support, only volume keys with enableVolumeEventCallback true are kept
        // from the normal dispatch.
        if (config.SMART_TV_SUPPORT == null && !(volume && config.enableVolumeEventCallback == true)) {
            return super.dispatchKeyEvent(event)
        }
        if (event.action == KeyEvent.ACTION_DOWN) {
            // Only key down reaches the page. Up events are consumed too, so neither reaches the
            // system, and volume keys don't change the volume.
            webScreen.jsBridge.keyEventDispatcher.checkKeyHandler(event.keyCode, KeyEvent.keyCodeToString(event.keyCode))
        }
        return true
    }

    /**
     * Back on the page: with custom back handling on a page its regEx matches (every page without one), the page's
     * handleBackPress runs when the page has it. Otherwise back in the web view's history, else (or on an exit URL, or
     * the home URL with closeAppOnHomeUrl) the exit action, which leaves on a second press when double back is allowed.
     * The page's go_back links come here too.
     */
    private inner class PageBack(val exit: ExitAction) : OnBackPressedCallback(true), BackNavigationHandler {
        override fun handleOnBackPressed() = handleBack(webScreen)

        override fun handleBack(screen: WebAppScreen) {
            val custom = screen.appConfig.enableCustomBackHandling
            // The regEx may match anywhere in the URL, and a null URL is matched as "". An invalid
            // pattern throws PatternSyntaxException.
            if (custom?.enable == true && (custom.regEx == null || Regex(custom.regEx).containsMatchIn(screen.webView?.url.orEmpty()))) {
                val pageBack = EvaluateCallback(this@MainActivity, "handleBackPress()")
                // The result is a JSON value string, and it is "true" only when the function
                // exists.
                screen.webView?.evaluateJavascript("typeof handleBackPress === 'function'") {
                    if (it == "true") pageBack.onReceiveValue(it) else backInHistory(screen)
                }
            } else backInHistory(screen)
        }

        private fun backInHistory(screen: WebAppScreen) {
            val config = screen.appConfig
            val url = screen.webView?.url
            // Exact string comparison, so a trailing slash or a different case does not match.
            val exitHere = url in config.exitAppUrls.orEmpty() || (config.closeAppOnHomeUrl == true && url == config.websiteLink)
            if (!exitHere && screen.webView?.canGoBack() == true) {
                beforeGoBack()
                screen.webView?.goBack()
            } else exit()
        }

        /** A step back in the history starts the double-back count afresh. */
        override fun beforeGoBack() {
            exit.item.value = false
        }
    }

    override fun onResume() {
        super.onResume()
        webScreen.resumeHook(null)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        PreviewHelper.handleIntent(webScreen, intent)
    }

    /** Asks the store for a newer version: with one, its update screen opens (the screen's updateRequestCode, 1003) and onUpdated runs. */
    fun checkForAppUpdate(onNoUpdate: () -> Unit, onUpdated: () -> Unit) {
        val manager = AppUpdateManagerFactory.create(this)
        manager.appUpdateInfo.addOnSuccessListener { info ->
            if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                manager.startUpdateFlowForResult(info, AppUpdateType.IMMEDIATE, this, 1003)) onUpdated() else onNoUpdate()
        }
    }
}
