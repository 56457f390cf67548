/*
 * Starts loading one ad chosen by showWhich, taking the ad unit id from the JSON's "adId" key.
 * Mode 0 passes the id to InterstitialAd.load with an InterstitialLoadCallback. Mode 1 builds a
 * banner AdView on the manager and loads it. Any other value passes the id to uc.a with a
 * RewardedLoadCallback. For the interstitial and rewarded modes, those callbacks carry the flow on
 * once loading ends. Both constructors set manager and json, which run() needs because both are
 * lateinit.
 */
package app.admob

import ads.AdManager
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.common.j_2
import com.google.android.gms.internal.ads.uc
import com.web2native.MainActivity
import org.json.JSONException
import org.json.JSONObject

class AdLoadTask : Runnable {
    private lateinit var json: JSONObject
    /**
     * 0 selects interstitial, 1 selects banner, and any other value selects rewarded. AdShowTask
     * numbers its modes differently: 0 is banner, 1 is rewarded, and any other value is
     * interstitial.
     */
    private var showWhich = 0
    private lateinit var manager: AdManager

    constructor(json: JSONObject, manager: AdManager) {
        this.json = json
        showWhich = 2 // REWARDED
        this.manager = manager
    }

    constructor(manager: AdManager, json: JSONObject, showWhich:Int) {
        this.manager = manager
        this.json = json
        this.showWhich = showWhich
    }

    override fun run() {
        when(this.showWhich) {
            0 -> { // INTERSTITIAL
                // A missing or empty "adId" leaves manager.defaultAdId in place. If both are
                // empty, no request is made and no callback fires.
                var adId: String = manager.defaultAdId as String
                try {
                    val id = json.getString("adId")
                    if (!(id.equals("", ignoreCase = true))) {
                        adId = id
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                if (! adId.equals("", ignoreCase = true)) {
                    val adRequest: AdRequest = AdRequest(j_2(5))
                    InterstitialAd.load(manager.activity as MainActivity, adId, adRequest, InterstitialLoadCallback(manager))

                }
            }
            1 -> { // BANNER ADS
                // AdShowTask's banner mode sends {"adId": ""}, so that path always loads
                // manager.defaultAdId here.
                var id = manager.defaultAdId as String
                try {
                    val newId = json.getString("adId")
                    if (!(newId.equals("", ignoreCase = true))) {
                        id = newId
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                if (!id.equals("", ignoreCase = true)) {
                    // Initialize an AdView object.
                    manager.bannerAd = AdView(manager.context as MainActivity)

                    // Set the view's size.
                    (manager.bannerAd as AdView).setAdSize(AdSize(
                        -1,
                        -2))
                    (manager.bannerAd as AdView).setAdUnitId(id) //  Set the ad unit ID.

                    val adRequest: AdRequest = AdRequest(j_2(5))// Create an ad request.
                    (manager.bannerAd as AdView).loadAd(adRequest)// Start loading the ad.
                    (manager.bannerAd as AdView).setAdListener(BannerAdListener(manager))
                    (manager.bannerLoadedCallback as (Any?) -> Any?).invoke(manager.bannerAd as AdView)
                }
            }
            else -> { // REWARDED ADS
                // Unlike the other two branches there is no default id here, so a missing or empty
                // "adId" means no request is made.
                var adId: String
                try {
                    adId = json.getString("adId")
                    if (adId.equals("", ignoreCase = true)) {
                        adId = ""
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    adId = ""
                }

                if (!adId.equals("", ignoreCase = true)) {
                    val request: AdRequest = AdRequest(j_2(5))
                    uc.a(manager.context as MainActivity, adId, request, RewardedLoadCallback(manager))
                }
            }
        }
    }
}
