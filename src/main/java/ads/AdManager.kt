package ads

import app.admob.JsonCallbackInvoker
import com.google.android.gms.ads.LoadAdError
import org.json.JSONObject

/**
 * One ad request of the page or the config: the ads AdLoadTask loads and AdShowTask shows are kept here, and the
 * results go back to the page through bridgeCallback (none for the config's banner).
 */
class AdManager(val activity: Any?, val defaultAdId: Any?, val bridgeCallback: Any?, val bannerLoadedCallback: Any?) {
    /**
     * context is the same object as activity.
     */
    val context: Any? = activity
    var bannerAd: Any? = null
    var interstitialAd: Any? = null
    var rewardedAd: Any? = null

    fun sendResult(json: JSONObject) {
        // With no bridgeCallback, as for the config's banner, results are dropped here.
        if (bridgeCallback != null) JsonCallbackInvoker(this, 0).invoke(json)
    }

    companion object {
        /** Tells the page that the ad of adType failed to load, and why. */
        @JvmStatic
        fun reportLoadError(manager: AdManager, error: LoadAdError, adType: String) {
            // For example, a banner failure sends
            // {"status":"adLoadFailure","adType":"BANNER_ADMOB","message":...}.
            manager.sendResult(JSONObject().put("status", "adLoadFailure").put("adType", adType).put("message", error.message))
        }
    }
}
