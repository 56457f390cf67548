/*
 * Routes an incoming Intent into a WebAppScreen by checking its extras in order: url, closeApp,
 * openURL, then deepLink or else the data URI, then notificationTime. Each match loads or opens a
 * URL, records it in appKey, or finishes the task. ShowPreview sets up navigation and a splash
 * hold time and passes them to ContentLambda.
 */
package app.loader

import androidx.compose.runtime.mutableStateOf
import android.content.Intent
import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.admob.bridge.UrlBridge
import app.navigation.AppHelper
import app.webview.ActionSlot
import app.webview.PreviewRunnable
import app.webview.WebAppScreen
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import W6.ContentLambda
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.compose.rememberNavController
import a7.NotificationScheduler
import app.ui.IapScreen
import app.ui.JsonUtils

object PreviewHelper {
    /**
     * This is built once with the object and wraps BlockTypeComposable so the block renderer can
     * be used where a composable lambda is expected.
     */
    val cachedContent: ComposableLambda = composableLambdaInstance(849348752, false, BlockTypeComposable())

    fun handleIntent(appScreen: WebAppScreen, intent: Intent) {
        val browserClient = appScreen.browserClient
        val activity = appScreen.context
        val uri = intent.data
        val bundle = intent.extras
        Log.e("LIVE_PREVIEW_LOG_Intent", uri.toString() + " , extras - \n " + bundle)
        if (intent.hasExtra("url")) {
            // A url extra that is present but null returns from the whole method, so the later
            // extras are ignored.
            var urlToLoad = intent.extras!!.getString("url") ?: return
            // Anything not starting with http, which also covers https, is loaded only if
            // handleLivePreviewUrl accepts it.
            if (!urlToLoad.startsWith("https") &&
                !urlToLoad.startsWith("http")) {
                if (AppHelper.handleLivePreviewUrl(appScreen, urlToLoad)) {
                    appScreen.loadedFromIntent = true
                    browserClient.webView.loadUrl(urlToLoad)
                }
            } else if (urlToLoad.contains("wa.me") ||
                urlToLoad.contains("whatsapp")) {
                appScreen.loadedFromIntent = true
                browserClient.webView.loadUrl(urlToLoad)
            } else if (!UrlBridge(appScreen).handleUrlOverride(appScreen.webView!!, urlToLoad)) {
                JsonUtils.openUrl(appScreen, urlToLoad)
            }
        }
        if (intent.hasExtra("closeApp") && intent.extras!!.getInt("closeApp") == 1) {
            activity.finishAndRemoveTask()
        }
        if (intent.hasExtra("openURL")) {
            // A missing value becomes the text "null" through toString and still goes through the
            // check below.
            val openUrlValue = intent.extras!!.getString("openURL").toString()
            if (AppHelper.handleLivePreviewUrl(appScreen, openUrlValue)) {
                // Accepted links with this widget prefix are neither opened nor stored in appKey.
                if (!openUrlValue.startsWith("https://widget.connect.orufy")) {
                    JsonUtils.openUrl(appScreen, openUrlValue)
                    appScreen.appKey = openUrlValue
                }
            } else {
                // websiteLink must be non-null here, or the call throws.
                val fallbackUrl = appScreen.appConfig.websiteLink!!
                JsonUtils.openUrl(appScreen, fallbackUrl)
            }
        }
        if (intent.hasExtra("deepLink")) {
            var deepLinkValue = intent.extras!!.getString("deepLink").toString()
            if (deepLinkValue.startsWith("sendbird_channel://")) {
                val channelUrl = deepLinkValue.removePrefix("sendbird_channel://")
                // The channel is opened on the UI thread only if its URL is non-empty and
                // errorState is set, and the method returns either way, so notificationTime is
                // skipped.
                if (channelUrl.isNotEmpty() && appScreen.errorState != null) {
                    activity.runOnUiThread(PreviewRunnable(10, appScreen, channelUrl))
                }
                return
            }
            if (deepLinkValue.startsWith(appScreen.appConfig.customUrlScheme + ".")) {
                deepLinkValue = IapScreen.replaceScheme(appScreen.appConfig.customUrlScheme + ".", deepLinkValue)
            }
            JsonUtils.openUrl(appScreen, deepLinkValue)
            appScreen.appKey = deepLinkValue
        } else if (uri != null) {
            val rawUrl = uri.toString()
            val appsFlyerEnabled = appScreen.appConfig.APPS_FLYER?.deepLink?.enabled == true
            // When the deep-link option is enabled, attribution links are only logged, and nothing
            // is opened or stored.
            if (appsFlyerEnabled && (rawUrl.contains(".onelink.me") ||
                rawUrl.contains("app.appsflyer.com"))) {
                Log.d("HandleIntent", "AppsFlyer URL detected — letting SDK resolve deep link: $rawUrl")
            } else {
                val finalUrl = when {
                    rawUrl.startsWith(appScreen.appConfig.customUrlScheme + ".") ->
                        IapScreen.replaceScheme(appScreen.appConfig.customUrlScheme + ".", rawUrl)
                    rawUrl.startsWith(appScreen.appConfig.customUrlScheme + ":") ->
                        IapScreen.replaceScheme(appScreen.appConfig.customUrlScheme + "://", rawUrl)
                    else -> rawUrl
                }
                JsonUtils.openUrl(appScreen, finalUrl)
                appScreen.appKey = finalUrl
            }
        }
        if (intent.hasExtra("notificationTime")) {
            NotificationScheduler(appScreen.appContext).schedule(intent.extras!!.getString("notificationTime")!!)
        }
    }

    @JvmStatic fun prepareSession(appScreen: WebAppScreen) {
        // A null or empty oneSignalId leaves fileChooserState untouched.
        if (appScreen.appConfig.oneSignalId != null && appScreen.appConfig.oneSignalId != "") {
            appScreen.fileChooserState = ActionSlot()
        }
    }

    @Composable
    fun ShowPreview(appScreen: WebAppScreen) {
        val context = LocalContext.current
        val navController = rememberNavController()

        // remember keeps this state across recompositions, so the launch data is read only on the
        // first composition.
        val deepLink = remember {
            mutableStateOf(appScreen.appConfig?.IAP_LAUNCH_ACTIVITY?.data)
        }
        var holdTime = 0
        if (appScreen.appConfig.splash != null) {
            val value = appScreen.appConfig.splashTiming
            if (value != null) {
                holdTime = value
            }
        }
        // The hold time is floored at 300, so no splash or a splashTiming of 120 gives 300, while
        // 1500 stays 1500.
        if (holdTime < 300) {
            holdTime = 300
        }
        // This is set on each composition, so it holds the same controller that ContentLambda
        // receives.
        appScreen.pushClient = navController
        Surface(color = MaterialTheme.colorScheme.background) { ContentLambda(navController, appScreen, holdTime, deepLink)() }
    }
}
