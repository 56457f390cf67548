package app.admob.bridge

import ads.AdManager
import app.admob.AdLoadTask
import app.admob.AdShowTask
import app.webview.WebAppScreen
import consent.ConsentForm
import org.json.JSONObject

/** The page's and the config's way to the ads: consent is asked first, then the ad is loaded and shown. */
class AdBridge(val screen: WebAppScreen) {
    private fun afterConsent(action: Runnable) {
        // The form is made once and kept on the screen, so every later request reuses it.
        val form = screen.consentForm ?: ConsentForm(16).also { screen.consentForm = it }
        // The ad action is posted to the UI thread once consent is settled.
        form.loadAndShowIfRequired(screen.activity) { screen.activity.runOnUiThread(action) }
    }

    /** Where a loaded banner goes: at the configured top or bottom. */
    var placeBanner: (Any?) -> Any? = app.webview.WebViewCallback(screen, 2)

    /**
     * A missing bannerAdUnitId becomes an empty default ad id.
     */
    private fun manager(reply: Any?) =
        AdManager(screen.activity, screen.appConfig.bannerAdUnitId ?: "", reply, placeBanner)

    /** The page's ad (json "adId"; showWhich 0 interstitial, 1 banner, else rewarded); the results go back to the page. */
    fun loadAd(json: JSONObject, showWhich: Int) =
        afterConsent(AdLoadTask(manager(BridgeLambda(0, screen.jsBridge)), json, showWhich))

    /** The config's banner (bannerAdUnitId). */
    fun showBanner() = afterConsent(AdShowTask(manager(null), 0))
}
