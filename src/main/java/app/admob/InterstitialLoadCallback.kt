/*
 * Receives the outcome of an interstitial load started by AdLoadTask. A failure clears
 * manager.interstitialAd and reports the error under "FULLSCREEN_ADMOB". A success stores the ad,
 * passes an s_2-wrapped AdPaidListener to W2 on the ad's c, then posts AdShowTask mode 2, its
 * interstitial branch.
 */
package app.admob

import L4.s_2
import ads.AdManager
import android.os.RemoteException
import android.util.Log
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.internal.ads.v9
import com.web2native.MainActivity
import org.json.JSONException
import org.json.JSONObject

class InterstitialLoadCallback : AdLoadCallback {
    private var manager: AdManager
    /**
     * Built once per callback instance and sent through manager.sendResult only when no ad is
     * stored after onAdLoaded.
     */
    val result: JSONObject = JSONObject()

    constructor(manager: AdManager) {
        this.manager = manager
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        Log.i("AdMob Manager", loadAdError.message as String)
        // Clearing it means a later show finds no ad left from an earlier load.
        manager.interstitialAd = null
        AdManager.reportLoadError(manager, loadAdError, "FULLSCREEN_ADMOB")
    }

    override fun onAdLoaded(ad: Any) {
        // The content callback is attached before the show task is posted, so the dismissal of this ad
        // is caught.
        manager.interstitialAd = (ad as InterstitialAd) as v9
        Log.i("AdMob Manager", "onAdLoaded")

        // The listener receives this callback instance along with the manager.
        val contentCallback = AdPaidListener(manager, this)
        try {
            val remote = (manager.interstitialAd  as v9).c
            remote?.W2(s_2(contentCallback))
        } catch (e: RemoteException) {
            P4.i_2.k("#007 Could not call remote method.", e)
        }

        if (manager.interstitialAd != null) {
            (manager.activity as MainActivity).
            runOnUiThread(
                AdShowTask(
                    manager = manager,
                    showWhich = 2
                )
            )
        } else {
            try {
                result.put("status", "adLoadFailure")
                result.put("adType", "FULLSCREEN_ADMOB")
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            manager.sendResult(result)
        }
    }
}
