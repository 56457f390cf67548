package app.admob

import ads.AdManager
import com.google.android.gms.ads.AdListener

/** Reports a banner that failed to load. */
class BannerAdListener(val manager: AdManager) : AdListener() {
    override fun onAdFailedToLoad(error: F4.i_2) = AdManager.reportLoadError(manager, error, "BANNER_ADMOB")
}
