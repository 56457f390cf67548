package app.admob

import android.util.Log
import com.google.android.gms.internal.ads.x5_2
import com.web2native.feature_admob.OpenAppAds
import java.util.Date

/** Load callback for the app open ad. */
class AppOpenLoadCallback(
    val appOpenAdManager: AppOpenAdManager,
    val ads: OpenAppAds
    ) : H4.a_2() {
    /**
     * Called when an app open ad has loaded.
     *
     * @param ad the loaded app open ad.
     */
    override fun d(ad: Any) {
        // Throws ClassCastException if the loaded object is not an x5_2.
        val loadedAd = ad as x5_2
        Log.d("MyApplication", "Ad was loaded. $loadedAd.")
        appOpenAdManager.ad = loadedAd
        // isLoading is cleared on both success and failure, so a new load can start after either
        // outcome.
        appOpenAdManager.isLoading = false
        // Records the load time in epoch milliseconds; it is set only on success, so a failure
        // leaves the old time in place.
        ads.loadTime = Date().time
    }

    /**
     * Called when an app open ad has failed to load.
     *
     * @param loadAdError the error.
     */
    override fun b(loadAdError: F4.i_2) {
        Log.d("MyApplication", loadAdError.p as String)
        appOpenAdManager.isLoading = false
    }
}
