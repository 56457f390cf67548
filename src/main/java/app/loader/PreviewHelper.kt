package app.loader

import R.mutableStateOf
import android.content.Intent
import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.admob.bridge.BridgeLambda
import app.admob.bridge.UrlBridge
import app.navigation.AppHelper
import app.webview.ActionSlot
import app.webview.PreviewRunnable
import app.webview.WebAppScreen
import C4.ContextCallback
import J7.SaveLambda
import O.LocalColorScheme
import O.Surface
import U2.v_2
import W6.ContentLambda
import Y2.u_2
import Y2.z_2
import Z.d_2
import a4.g_2
import a7.NotificationScheduler
import b0.m_2
import j8.IapScreen
import j8.JsonUtils

object PreviewHelper {
    val cachedContent: d_2 = d_2(849348752, BlockTypeComposable(), false)

    fun handleIntent(appScreen: WebAppScreen, intent: Intent) {
        val browserWebClient = appScreen.browserWebClient
        val activity = appScreen.contextActivity
        val uri = intent.data
        val bundle = intent.extras
        Log.e("LIVE_PREVIEW_LOG_Intent", uri.toString() + " , extras - \n " + bundle)
        if (intent.hasExtra("url")) {
            var urlToLoad = intent.extras!!.getString("url") ?: return
            if (!urlToLoad.startsWith("https") &&
                !urlToLoad.startsWith("http")) {
                if (AppHelper.handleLivePreviewUrl(appScreen, urlToLoad)) {
                    appScreen.loadedFromIntent = true
                    browserWebClient.handler.loadUrl(urlToLoad)
                }
            } else if (urlToLoad.contains("wa.me") ||
                urlToLoad.contains("whatsapp")) {
                appScreen.loadedFromIntent = true
                browserWebClient.handler.loadUrl(urlToLoad)
            } else if (!UrlBridge(appScreen).handleUrl(appScreen.getWebView()!!, urlToLoad)) {
                JsonUtils.openUrl(appScreen, urlToLoad)
            }
        }
        if (intent.hasExtra("closeApp") && intent.extras!!.getInt("closeApp") == 1) {
            activity.finishAndRemoveTask()
        }
        if (intent.hasExtra("openURL")) {
            val openUrlValue = intent.extras!!.getString("openURL").toString()
            if (AppHelper.handleLivePreviewUrl(appScreen, openUrlValue)) {
                if (!openUrlValue.startsWith("https://widget.connect.orufy")) {
                    JsonUtils.openUrl(appScreen, openUrlValue)
                    appScreen.appKey = openUrlValue
                }
            } else {
                val fallbackUrl = appScreen.getAppConfig().websiteLink!!
                JsonUtils.openUrl(appScreen, fallbackUrl)
            }
        }
        if (intent.hasExtra("deepLink")) {
            var deepLinkValue = intent.extras!!.getString("deepLink").toString()
            if (deepLinkValue.startsWith("sendbird_channel://")) {
                val channelUrl = deepLinkValue.removePrefix("sendbird_channel://")
                if (channelUrl.isNotEmpty() && appScreen.errorState != null) {
                    activity.runOnUiThread(PreviewRunnable(10, appScreen, channelUrl))
                }
                return
            }
            if (deepLinkValue.startsWith(appScreen.getAppConfig().customUrlScheme + ".")) {
                deepLinkValue = IapScreen.replaceScheme(appScreen.getAppConfig().customUrlScheme + ".", deepLinkValue)
            }
            JsonUtils.openUrl(appScreen, deepLinkValue)
            appScreen.appKey = deepLinkValue
        } else if (uri != null) {
            val rawUrl = uri.toString()
            val appsFlyerEnabled = appScreen.getAppConfig().APPS_FLYER?.deepLink?.enabled == true
            if (appsFlyerEnabled && (rawUrl.contains(".onelink.me") ||
                rawUrl.contains("app.appsflyer.com"))) {
                Log.d("HandleIntent", "AppsFlyer URL detected — letting SDK resolve deep link: $rawUrl")
            } else {
                val finalUrl = when {
                    rawUrl.startsWith(appScreen.getAppConfig().customUrlScheme + ".") ->
                        IapScreen.replaceScheme(appScreen.getAppConfig().customUrlScheme + ".", rawUrl)
                    rawUrl.startsWith(appScreen.getAppConfig().customUrlScheme + ":") ->
                        IapScreen.replaceScheme(appScreen.getAppConfig().customUrlScheme + "://", rawUrl)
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

    fun prepareSession(appScreen: WebAppScreen) {
        if (appScreen.getAppConfig().oneSignalId != null && appScreen.getAppConfig().oneSignalId != "") {
            val permissionConfig = appScreen.getAppConfig()?.notificationPermissionOnLaunch
            val oneSignalId = appScreen.getAppConfig().oneSignalId!!
            appScreen.fileChooserState = ActionSlot()
        }
    }

    @Composable
    fun ShowPreview(appScreen: WebAppScreen) {
        val navigators = arrayOf<z_2>()
        val context = LocalContext.current
        val defaultSaver = m_2.a
        val args = g_2.K(
            navigators.copyOf(0),
            v_2(6, SaveLambda(11, 0.toByte()), BridgeLambda(14, context)),
            remember(context) { ContextCallback(11, context) }
        ) as u_2

        val deepLink = remember {
            mutableStateOf(appScreen.getAppConfig()?.IAP_LAUNCH_ACTIVITY?.data)
        }
        var holdTime = 0
        if (appScreen.getAppConfig().splash != null) {
            val splash = appScreen.getAppConfig().splash
            val layout = splash?.layout
            val value = layout?.value
            if (value != null) {
                holdTime = value
            }
        }
        if (holdTime < 300) {
            holdTime = 300
        }
        appScreen.pushClient = args
        Surface(color = LocalColorScheme.current.n, content = ContentLambda(args, appScreen, holdTime, deepLink))
    }
}
