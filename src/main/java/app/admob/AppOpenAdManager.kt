package app.admob

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.common.j_2
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.internal.ads.x5_2
import com.web2native.feature_admob.OpenAppAds
import listeners.AdCallback
import java.util.Date

/** Loads the app open ad of OpenAppAds.adUnitId and shows it when the app comes to the foreground. */
class AppOpenAdManager(val ads: OpenAppAds) {
    var ad: x5_2? = null
    var isLoading = false
    var isShowingAd = false

    fun loadAd(context: Context) {
        // Only one load runs at a time, none while an ad is held, and none without an ad unit id.
        if (isLoading || ad != null || OpenAppAds.adUnitId.isEmpty()) return
        isLoading = true
        x5_2.a(context, OpenAppAds.adUnitId, AdRequest(j_2(5)), AppOpenLoadCallback(this, ads))
    }

    /** An ad loaded in the last four hours can be shown. */
    private fun isAdAvailable() = ad != null && Date().time - ads.loadTime < 4 * 3600_000L

    fun showAdIfAvailable(activity: Activity, callback: AdCallback) {
        // A request made while an ad is showing is ignored, and its callback is never called.
        if (isShowingAd) return
        val shown = ad
        // An ad older than 4 × 3,600,000 = 14,400,000 ms counts as unavailable, and the caller
        // proceeds at once.
        if (shown == null || !isAdAvailable()) {
            callback.onShowAdComplete()
            loadAd(activity)
            return
        }
        // This is set before the show, so dismissal frees the ad, lets the caller proceed and
        // starts the next load.
        shown.n = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                ad = null
                isShowingAd = false
                callback.onShowAdComplete()
                loadAd(activity)
            }
        }
        // The flag is set before the show, so a second request in the meantime is dropped.
        isShowingAd = true
        shown.b(activity)
    }
}
