package app.admob

import android.content.Intent
import android.os.Looper
import com.web2native.MainActivity
import com.web2native.feature_admob.OpenAppAds
import org.json.JSONObject
import org.junit.After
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
    private val controller = Robolectric.buildActivity(
        MainActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra("config", """{"websiteLink":"https://example.com/","bannerAdUnitId":"banner"}"""),
    )

    private fun pageGets(adType: String, showWhich: Int, vararg expected: String) {
        val screen = controller.setup().get().dataObject
        screen.adBridge.loadAd(JSONObject().put("adId", "unit").put("adType", adType), showWhich)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.consentForm!!.asked)
        val js = shadowOf(screen.webView).lastEvaluatedJavascript
        expected.forEach { assertTrue(js, js.contains(it)) }
    }

    @After
    fun noFailure() {
        H4.a_2.failure = null
    }

    @Test
    fun rewardedAdLoadsShowsAndTheRewardGoesToThePageAfterConsent() =
        pageGets("REWARD_ADMOB", 2, "\"status\":\"adReward\"", "\"adType\":\"REWARD_ADMOB\"", "\"amount\":10", "\"type\":\"coins\"")

    @Test
    fun failedInterstitialLoadTellsThePage() {
        H4.a_2.failure = "No fill"
        pageGets("FULLSCREEN_ADMOB", 0, "\"status\":\"adLoadFailure\"", "\"adType\":\"FULLSCREEN_ADMOB\"", "No fill")
    }

    @Test
    fun appOpenAdShowsAtTheSplashAdTimersEndAndOnReturnToTheForeground() {
        val controller = Robolectric.buildActivity(MainActivity::class.java, Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra("config", """{"websiteLink":"https://example.com/","openAdId":"open","splashTiming":100}""")).setup()
        val ads = RuntimeEnvironment.getApplication() as OpenAppAds
        shadowOf(Looper.getMainLooper()).idle()
        val first = ads.appOpenAdManager.ad!!
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        assertTrue(first.n != null)
        val loaded = ads.appOpenAdManager.ad!!
        assertNotSame(first, loaded)
        controller.pause().stop().restart().start().resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(loaded.n != null)
        assertNotSame(loaded, ads.appOpenAdManager.ad)
    }
}
