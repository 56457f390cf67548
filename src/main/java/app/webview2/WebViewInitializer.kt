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

/**
 * Order matters: the web view is prepared before the loader events are observed and the loading
 * coroutine starts.
 */
internal fun webViewInitializer(internalState: WebAppScreen) {
    val bundle = internalState.savedState
    var restored = false

    // A saved bundle re-prepares the web view only when the JS host is ready and restore-on-resume
    // is not requested.
    if (bundle != null && internalState.navigationGuard.isAvailable()) {
        val appConfig = internalState.getAppConfig()
        if (appConfig?.restoreWebViewOnResume != true) {
            WebViewHelpers.prepareWebView(internalState)
            restored = true
        }
    }

    // Skipped after a restore so the web view is never prepared twice in one call; also clears the
    // splash flag.
    if (!restored && internalState.navigationGuard.isAvailable() && internalState.isSplashVisible.shown.value) {
        WebViewHelpers.prepareWebView(internalState)
        internalState.isSplashVisible.resetState()
    }

    WebViewHelpers.finishWebViewSetup(internalState)

    // Observing with the host activity ties the observer to that activity's lifecycle.
    internalState.loader?.events?.let { liveData ->
        liveData.observe(
            internalState.hostActivity,
            ObserverAdapter(WebViewCallback(internalState, 7), 2)
        )
    }

    val multiPurposeState = internalState.modalContent

    // Unlike the other config reads, this one has no safe call, so it assumes the config is
    // non-null.
    val admobGroup = internalState.getAppConfig().admobAds
    if (admobGroup?.data != null) {
        internalState.bannerLoader = AdmobBannerLoader(internalState)
    }

    internalState.imageState = ActionSlot()

    internalState.hostActivity.lifecycleScope.launch {
        loadingCoroutine(internalState)
    }

    val notifPermData = internalState.getAppConfig()?.notificationPermissionOnLaunch
    if (notifPermData?.enabled == true) {
        internalState.browserClient.javaClass
    }

    val bgServiceData = internalState.getAppConfig().BG_APP_AS_SERVICE
    if (bgServiceData?.data?.enabled == true) {
        // Waits 2000 ms on the main looper before the background-service runnable runs.
        Handler(Looper.getMainLooper()).postDelayed(
            DelayedRunnable(internalState, 3),
            2000L
        )
    }

    val intercomData = internalState.getAppConfig()?.INTERCOM
    if (intercomData?.data?.enabled == true) {
        val intercomEnabled = internalState.getAppConfig()?.INTERCOM?.data?.enabled
        // Always non-null here, because the outer check already required enabled to be true.
        if (intercomEnabled != null) {
            try {
                internalState.webPermission = ActionSlot()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    if (internalState.getAppConfig()?.APPS_FLYER?.data?.enabled == true) {
        internalState.cookieState = ActionSlot()
    }

    val connectAlert = internalState.getAppConfig()?.connectData
    // The beacon branch is only considered when connect is not enabled.
    if (connectAlert?.data?.enabled != true) {
        val beaconAlert = internalState.getAppConfig()?.BEACON
        if (beaconAlert?.data?.enabled == true) {
            internalState.imageState
        }
    }

    if (internalState.getAppConfig()?.APP_AUTO_LAUNCH?.data?.enabled == true) {
        internalState.autoLaunchUtil?.requestOverlayPermission()
    }

    val metaList = internalState.getAppConfig().META_ADS?.data?.items
    val metaSize = metaList?.size ?: 0
    if (metaSize > 0) {
        val metaData = internalState.getAppConfig().META_ADS?.data
        if (metaData?.enabled == true) {
            internalState.intentState = ActionSlot()
        }
    }

    // The client is created at most once, when Meta ads have items and are enabled, or when AdMob
    // data exists.
    val metaSize2 = internalState.getAppConfig().META_ADS?.data?.items?.size ?: 0
    if (metaSize2 > 0 && internalState.getAppConfig().META_ADS?.data?.enabled == true
        || internalState.getAppConfig().admobAds?.data != null
    ) {
        if (internalState.googleApiClient == null) {
            internalState.googleApiClient = com.google.android.gms.common.j_2(internalState)
        }
    }

    val sendBirdInner = internalState.getAppConfig()?.SEND_BIRD?.data
    if (sendBirdInner?.enabled == true) {
        internalState.errorState = ActionSlot()
    }

    val mpaCount = internalState.getAppConfig().MULTI_PURPOSE_MODAL?.data?.size ?: 0
    if (mpaCount > 0) {
        // Keeps an existing value, so a repeated call does not replace the helper.
        if (multiPurposeState.value == null) {
            multiPurposeState.value = ComposeRestartHelper()
        }
    }

    internalState.consentForm = ConsentForm(16)

    // The result of this check is not used.
    internalState.getAppConfig()?.extraOptions?.data?.enabled == true

    // A pending notification opens the conversation right away.
    if (internalState.orufyConnectHandler?.pendingNotification() == true) {
        internalState.orufyConnectHandler?.showConversation(internalState.activity)
    }
}
