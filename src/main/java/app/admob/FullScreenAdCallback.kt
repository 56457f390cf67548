package app.admob

import ads.AdManager
import com.google.android.gms.ads.FullScreenContentCallback

/** Content callback of a full-screen ad (an interstitial when its load callback is given, else a rewarded ad): a dismissed ad is let go. */
class FullScreenAdCallback(val manager: AdManager, val loadCallback: InterstitialLoadCallback? = null) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        if (loadCallback != null) manager.interstitialAd = null else manager.rewardedAd = null
    }
}
