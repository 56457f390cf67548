package app.admob

import ads.AdManager
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

/** Reports a banner that failed to load. */
class BannerAdListener(val manager: AdManager) : AdListener() {
    /**
     * Only failures are reported; other banner events keep AdListener's default handling.
     */
    override fun onAdFailedToLoad(error: LoadAdError) = AdManager.reportLoadError(manager, error, "BANNER_ADMOB")
}
