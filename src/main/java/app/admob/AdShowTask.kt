/*
 * Acts on an AdManager's ads, choosing by showWhich. Mode 0 posts a banner AdLoadTask built from a
 * fixed JSON, mode 1 handles the manager's rewarded ad, and any other value handles its
 * interstitial. The interstitial and rewarded load callbacks post this task to the UI thread once
 * their ad is stored on the manager. Outcomes go back as JSON through manager.sendResult.
 */
package app.admob

import ads.AdManager
import android.os.RemoteException
import android.util.Log
import com.google.android.gms.internal.ads.uc
import com.google.android.gms.internal.ads.v9
import com.web2native.MainActivity
import org.json.JSONException
import org.json.JSONObject

class AdShowTask : Runnable {
    private var showWhich: Int = 0
    private lateinit var manager: AdManager

    constructor( manager:AdManager, showWhich:Int) {
        this.manager = manager
        this.showWhich = showWhich
    }

    override fun run() {
        when(this.showWhich) {
            0 -> { // BANNER
                // An empty "adId" makes AdLoadTask fall back to manager.defaultAdId. It is posted
                // to the UI thread with AdLoadTask mode 1, which is its banner branch.
                val jsonData = JSONObject()
                try {
                    jsonData.put("loadDefaultAd", true)
                    jsonData.put("adId", "")
                    jsonData.put("adType", "BANNER_ADMOB")
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                if (jsonData.length() != 0) {
                    (manager.activity as MainActivity).runOnUiThread(AdLoadTask(manager = manager, json = jsonData, showWhich = 1))
                }
            }

            1 -> { // Rewarded Ads
                // One object serves both outcomes: an adReward message from the reward lambda, or
                // adLoadFailure when no rewarded ad is stored.
                val jsonData = JSONObject()
                if (manager.rewardedAd != null) {
                    val activityContext = manager.activity as MainActivity
                    try {
                        val lc = (manager.rewardedAd as uc).a
                        lc?.X1(true)
                    } catch (e: RemoteException) {
                        P4.i_2.k("#007 Could not call remote method.", e)
                    }

                    (manager.rewardedAd as uc).b(activityContext
                    ) { p1 ->
                        try {
                            // Runs when a reward arrives, copying its type and amount. For
                            // example, amount 10 and type "coins" send
                            // {"status":"adReward","adType":"REWARD_ADMOB","amount":10,"type":"coins"}.
                            val type = p1.type
                            val amount = p1.amount

                            jsonData.put("status", "adReward")
                            jsonData.put("adType", "REWARD_ADMOB")
                            jsonData.put("amount", amount)
                            jsonData.put("type", type)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                        manager.sendResult(jsonData)

                        // Handle the reward.
                        Log.d("AdMob Manager", "The user earned the reward.")
                    }
                } else {
                    Log.d("AdMob Manager", "The rewarded ad wasn't ready yet.")
                    try {
                        jsonData.put("status", "adLoadFailure")
                        jsonData.put("adType", "REWARD_ADMOB")
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    manager.sendResult(jsonData)
                }

            }

            else -> { // Interstitials
                // Show the interstitial.
                try {
                    // Expects manager.interstitialAd to be set, and the non-null cast throws if it
                    // is null. InterstitialLoadCallback posts this mode only after storing the ad.
                    if ((manager.interstitialAd  as v9).c != null) {
                        (manager.interstitialAd  as v9).c!!.J2(true)
                    }
                } catch (e: RemoteException) {
                    P4.i_2.k("#007 Could not call remote method.", e)
                }

                (manager.interstitialAd  as v9).b(manager.activity as MainActivity)
            }

        }
    }

}
