package app.webview

import com.web2native.feature_admob.OpenAppAds
import listeners.AdCallback

/** Work posted to the UI thread; kind 2 shows the app open ad (or loads it for next time) on the watcher's activity. */
class UiRunnable(val kind: Int, val app: Any?, val owner: Any?) : Runnable {
    /**
     * app must be OpenAppAds and owner a ConnectivityWatcher; the ad is shown for every kind,
     * which only goes to AdCallback.
     */
    override fun run() {
        (app as OpenAppAds).appOpenAdManager.showAdIfAvailable((owner as ConnectivityWatcher).activity, AdCallback(kind))
    }
}
