/*
 * Prepares the main screen's web view and the helpers for each feature the app config enables. It
 * first prepares the web view, either from saved state or while the splash is shown, and then
 * finishes setup. It then observes loader events, starts the loading coroutine and creates slots
 * or clients for enabled features. Most checks read getAppConfig afresh instead of holding one
 * copy.
 */
package app.webview2

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.lifecycleScope
import consent.ConsentForm
import kotlinx.coroutines.launch
import loading.loadingCoroutine
import app.webview.ActionSlot
import webapp.AdmobBannerLoader
import app.webview.ComposeRestartHelper
import webapp.ObserverAdapter
import app.webview.WebAppScreen
import app.webview.WebViewCallback

internal fun webViewInitializer(mainScreen: WebAppScreen) {
    val bundle = mainScreen.savedState
    // Set when the saved-state branch prepares the web view, so the splash branch does not prepare
    // it a second time.
    var restored = false

    if (bundle != null && mainScreen.navigationGuard.isAvailable()) {
        val appConfig = mainScreen.getAppConfig()
        if (appConfig?.restoreWebViewOnResume != true) {
            WebViewHelpers.prepareWebView(mainScreen)
            restored = true
        }
    }

    // Both branches need the navigation guard available; this branch also resets the splash state.
    if (!restored && mainScreen.navigationGuard.isAvailable() && mainScreen.isSplashVisible.shown.value) {
        WebViewHelpers.prepareWebView(mainScreen)
        mainScreen.isSplashVisible.resetState()
    }

    WebViewHelpers.finishWebViewSetup(mainScreen)

    // Tied to the host activity's lifecycle, so events stop arriving once it is destroyed.
    mainScreen.loader?.events?.let { liveData ->
        liveData.observe(
            mainScreen.hostActivity,
            ObserverAdapter(WebViewCallback(mainScreen, 7), 2)
        )
    }

    val multiPurposeState = mainScreen.modalContent

    // The banner loader is created only when admob data is present.
    val admobGroup = mainScreen.getAppConfig().admobAds
    if (admobGroup?.data != null) {
        mainScreen.bannerLoader = AdmobBannerLoader(mainScreen)
    }

    mainScreen.imageState = ActionSlot()

    // Launched in the activity's lifecycle scope, so the coroutine is cancelled when the activity
    // is destroyed.
    mainScreen.hostActivity.lifecycleScope.launch {
        loadingCoroutine(mainScreen)
    }

    val notifPermData = mainScreen.getAppConfig()?.notificationPermissionOnLaunch
    if (notifPermData?.enabled == true) {
        mainScreen.browserClient.javaClass
    }

    val bgServiceData = mainScreen.getAppConfig().BG_APP_AS_SERVICE
    if (bgServiceData?.data?.enabled == true) {
        // The runnable waits two seconds before it runs.
        Handler(Looper.getMainLooper()).postDelayed(
            DelayedRunnable(mainScreen, 3),
            2000L
        )
    }

    val intercomData = mainScreen.getAppConfig()?.INTERCOM
    if (intercomData?.data?.enabled == true) {
        val intercomEnabled = mainScreen.getAppConfig()?.INTERCOM?.data?.enabled
        if (intercomEnabled != null) {
            try {
                mainScreen.webPermission = ActionSlot()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    if (mainScreen.getAppConfig()?.APPS_FLYER?.data?.enabled == true) {
        mainScreen.cookieState = ActionSlot()
    }

    val connectConfig = mainScreen.getAppConfig()?.connectData
    if (connectConfig?.data?.enabled != true) {
        val beaconConfig = mainScreen.getAppConfig()?.BEACON
        if (beaconConfig?.data?.enabled == true) {
            mainScreen.imageState
        }
    }

    if (mainScreen.getAppConfig()?.APP_AUTO_LAUNCH?.data?.enabled == true) {
        mainScreen.autoLaunchUtil?.requestOverlayPermission()
    }

    val metaList = mainScreen.getAppConfig().META_ADS?.data?.items
    val metaSize = metaList?.size ?: 0
    // The intent slot needs at least one meta item and the enabled flag.
    if (metaSize > 0) {
        val metaData = mainScreen.getAppConfig().META_ADS?.data
        if (metaData?.enabled == true) {
            mainScreen.intentState = ActionSlot()
        }
    }

    val metaSize2 = mainScreen.getAppConfig().META_ADS?.data?.items?.size ?: 0
    // && binds tighter than ||, so the client is made for meta ads with items that are enabled, or
    // for any admob data. For example, admob data with an empty meta list still creates it, but
    // only when no client exists yet.
    if (metaSize2 > 0 && mainScreen.getAppConfig().META_ADS?.data?.enabled == true
        || mainScreen.getAppConfig().admobAds?.data != null
    ) {
        if (mainScreen.googleApiClient == null) {
            mainScreen.googleApiClient = com.google.android.gms.common.j_2(mainScreen)
        }
    }

    val sendBirdInner = mainScreen.getAppConfig()?.SEND_BIRD?.data
    if (sendBirdInner?.enabled == true) {
        mainScreen.errorState = ActionSlot()
    }

    val mpaCount = mainScreen.getAppConfig().MULTI_PURPOSE_MODAL?.data?.size ?: 0
    if (mpaCount > 0) {
        // Existing modal content is kept; a new helper is set only when the state is empty.
        if (multiPurposeState.value == null) {
            multiPurposeState.value = ComposeRestartHelper()
        }
    }

    mainScreen.consentForm = ConsentForm(16)

    // The result of this check is not used.
    mainScreen.getAppConfig()?.extraOptions?.data?.enabled == true

    // A pending notification opens the conversation on the current activity.
    if (mainScreen.orufyConnectHandler?.pendingNotification() == true) {
        mainScreen.orufyConnectHandler?.showConversation(mainScreen.activity)
    }
}
