package app.admob

import ads.AdManager
import android.util.Log
import com.google.android.gms.internal.ads.uc
import com.web2native.MainActivity

/**
 * Load callback for rewarded ads. On success it shows the ad at once through AdShowTask mode 1.
 */
class RewardedLoadCallback : H4.a_2 {
    private lateinit var manager: AdManager

    constructor(manager: AdManager) {
        this.manager = manager
    }

    override fun b(loadAdError: F4.i_2) {
        // Handle the error.
        Log.d("AdMob Manager", loadAdError.p as String)
        // Clearing the ad makes a later show report adLoadFailure rather than show an old ad.
        manager.rewardedAd = null
        AdManager.reportLoadError(manager, loadAdError, "REWARD_ADMOB")
    }

    override fun d(ad: Any) {
        val rewarded: uc = ad as uc
        manager.rewardedAd = rewarded
        Log.d("AdMob Manager", "Ad was loaded.")

        val loaded = manager.rewardedAd as uc?
        if (loaded != null) {
            // The content callback goes on before the show task is queued, so the dismissal is not
            // missed.
            loaded.c.n = FullScreenAdCallback(manager)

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
