/*
 * Handles the outcome of a rewarded load started by AdLoadTask. A failure clears
 * manager.rewardedAd and reports the error under "REWARD_ADMOB". A success stores the ad, sets an
 * AdPaidListener on its c.n, and posts AdShowTask mode 1 on the UI thread.
 */
package app.admob

import ads.AdManager
import android.util.Log
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.internal.ads.uc
import com.web2native.MainActivity

class RewardedLoadCallback : AdLoadCallback {
    private lateinit var manager: AdManager

    constructor(manager: AdManager) {
        this.manager = manager
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        // Handle the error.
        Log.d("AdMob Manager", loadAdError.message as String)
        // Cleared so that AdShowTask's rewarded mode sends adLoadFailure rather than using an
        // older ad.
        manager.rewardedAd = null
        AdManager.reportLoadError(manager, loadAdError, "REWARD_ADMOB")
    }

    override fun onAdLoaded(ad: Any) {
        val rewarded: uc = ad as uc
        manager.rewardedAd = rewarded
        Log.d("AdMob Manager", "Ad was loaded.")

        val loaded = manager.rewardedAd as uc?
        if (loaded != null) {
            // The content callback goes on before the show task is queued, so the dismissal is not
            // missed.
            loaded.c.n = AdPaidListener(manager)

            (manager.activity as MainActivity).
                runOnUiThread(
                    AdShowTask(
                        manager = manager,
                        showWhich = 1
                    )
                )
        }
    }
}
