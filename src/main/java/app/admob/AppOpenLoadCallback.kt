package app.admob

import android.util.Log
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.internal.ads.x5_2
import com.web2native.feature_admob.OpenAppAds
import java.util.Date

/** Load callback for the app open ad. */
class AppOpenLoadCallback(
    val appOpenAdManager: AppOpenAdManager,
    val ads: OpenAppAds
    ) : AdLoadCallback() {
    /**
     * Called when an app open ad has loaded.
     *
     * @param ad the loaded app open ad.
     */
    override fun onAdLoaded(ad: Any) {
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
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        Log.d("MyApplication", loadAdError.message as String)
        appOpenAdManager.isLoading = false
    }
}
