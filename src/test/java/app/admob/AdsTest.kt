package app.admob

import android.content.Intent
import android.os.Looper
import app.webview.WebAppHost
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.internal.ads.v9
import com.web2native.MainActivity
import com.web2native.feature_admob.OpenAppAds
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AdsTest {
    /**
     * JUnit makes a new instance for each test, so each test gets a fresh controller and calls
     * setup once.
     */
    private val controller = Robolectric.buildActivity(
        MainActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra("config", """{"websiteLink":"https://example.com/","bannerAdUnitId":"banner"}"""),
    )

    /** The page asks the bridge for an ad (call) and gets the expected results. */
    private fun pageGets(call: WebAppHost.(String) -> Unit, adType: String, vararg expected: String) {
        // setup() runs the whole create-to-resume lifecycle before the bridge is called.
        val screen = controller.setup().get().webScreen
        (shadowOf(screen.webView).getJavascriptInterface("JavascriptBridge") as WebAppHost)
            .call(JSONObject().put("adId", "unit").put("adType", adType).toString())
        // Runs the queued main-thread work, so consent and the ad load finish before the checks.
        shadowOf(Looper.getMainLooper()).idle()
        // The ad path must go through the consent form first.
        assertTrue(screen.consentForm!!.asked)
        // Only the last script sent is checked, so every expected fragment must be in that one
        // call.
        val js = shadowOf(screen.webView).lastEvaluatedJavascript
        expected.forEach { assertTrue(js, js.contains(it)) }
    }

    @After
    fun noFailure() {
        // failure is static; without this reset a failed-load test would carry over into the next
        // one.
        AdLoadCallback.failure = null
    }

    @Test
    fun rewardedAdLoadsShowsAndTheRewardGoesToThePageAfterConsent() =
        pageGets(WebAppHost::rewardedAd, "REWARD_ADMOB", "\"status\":\"adReward\"", "\"adType\":\"REWARD_ADMOB\"", "\"amount\":10", "\"type\":\"coins\"")

    @Test
    fun interstitialAdLoadsAndShowsAfterConsent() {
        // Compared with the count before the call, not with zero, so shows from earlier tests do
        // not matter.
        val shown = v9.shown
        pageGets(WebAppHost::interstitialAd, "FULLSCREEN_ADMOB")
        assertEquals(shown + 1, v9.shown)
    }

    @Test
    fun failedInterstitialLoadTellsThePage() {
        AdLoadCallback.failure = "No fill"
        pageGets(WebAppHost::interstitialAd, "FULLSCREEN_ADMOB", "\"status\":\"adLoadFailure\"", "\"adType\":\"FULLSCREEN_ADMOB\"", "No fill")
    }

    @Test
    fun appOpenAdShowsAtTheSplashAdTimersEndAndOnReturnToTheForeground() {
        // Its own controller, with openAdId and a 100 ms splash instead of the shared banner
        // config.
        val controller = Robolectric.buildActivity(MainActivity::class.java, Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra("config", """{"websiteLink":"https://example.com/","openAdId":"open","splashTiming":100}""")).setup()
        val ads = RuntimeEnvironment.getApplication() as OpenAppAds
        // Idling lets the first app-open ad load before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        val first = ads.appOpenAdManager.ad!!
        // Six seconds runs past the splash ad timer's end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        assertTrue(first.n != null)
        val loaded = ads.appOpenAdManager.ad!!
        // After a show the ad is reloaded, so the manager holds a different object.
        assertNotSame(first, loaded)
        // Leaving and returning to the foreground shows the loaded ad and loads another.
        controller.pause().stop().restart().start().resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(loaded.n != null)
        assertNotSame(loaded, ads.appOpenAdManager.ad)
    }
}
