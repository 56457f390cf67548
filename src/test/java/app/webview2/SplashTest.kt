package app.webview2

import android.content.Intent
import android.graphics.Color
import android.net.ConnectivityManager
import android.os.Looper
import androidx.activity.compose.renderContent
import app.loader.BackAndOfflineTest
import com.web2native.MainActivity
import com.android.billingclient.api.BillingClient
import org.jetbrains.skia.Bitmap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetwork
import java.time.Duration

/**
 * Splash tests. splashTiming is 1000 ms, and the splash object always uses WITH_LOGO unless a key
 * overrides it.
 */
@RunWith(RobolectricTestRunner::class)
class SplashTest {
    /**
     * Idles only 300 ms, so the splash is still showing. Both splash and extra are spliced in as
     * raw JSON, and extra must start with a comma.
     */
    private fun start(splash: String, extra: String = "") = Robolectric.buildActivity(
        MainActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra("config", """{"websiteLink":"about:blank","splashTiming":1000$extra,"splash":{"customizationType":"WITH_LOGO",$splash}}"""),
    ).setup().get().also { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)) }

    /** The splash's pixels: left edge, centre and right edge at mid-height, the top-left corner, above the logo. */
    private fun pixels(activity: MainActivity): List<Int> {
        val bitmap = Bitmap.makeFromImage(activity.renderContent())
        val y = bitmap.height / 2
        return listOf(bitmap.getColor(1, y), bitmap.getColor(bitmap.width / 2, y), bitmap.getColor(bitmap.width - 2, y), bitmap.getColor(1, 1), bitmap.getColor(bitmap.width / 2, y - 110))
    }

    /**
     * "more" lands inside the splash object, after the gradient, and must start with a comma.
     */
    private fun gradient(css: String, more: String = "") = pixels(start(""""showGradient":true,"gradient":"$css"$more"""))

    @Test
    fun linearGradientRunsAlongItsAngle() {
        // At 90deg the gradient runs from left (first stop) to right (last stop).
        val (left, _, right) = gradient("linear-gradient(90deg, #FF0000 0%, #0000FF 100%)")
        assertTrue(Color.red(left) > 200 && Color.blue(left) < 50)
        assertTrue(Color.blue(right) > 200 && Color.red(right) < 50)
    }

    @Test
    fun radialGradientTakesItsFirstArgumentAsTheShape() {
        // "circle" is read as the angle; the stops behind it stay. The logo covers the centre: read above it, ~70 % out.
        val pixels = gradient("radial-gradient(circle, #FFFFFF 0%, #00FF00 60%, #000000 100%)")
        // 110 px above the centre lies inside the 60 % green stop.
        assertTrue(Color.green(pixels[4]) > 150 && Color.red(pixels[4]) < 80)
        // The corner is past 100 %, so it takes the last stop.
        assertEquals(Color.BLACK, pixels[3])
    }

    @Test
    fun malformedGradientsAndColoursFallBack() {
        // No stop parses, or an unknown gradient kind: the brush is transparent, not the background colour.
        val green = ""","backgroundColor":"#00FF00""""
        val under = gradient("conic-gradient(#FF0000 0%, #0000FF 100%)", green)[3]
        // The background colour does not show through the failed gradient.
        assertTrue(under != Color.GREEN)
        // A stop with an unknown colour name fails the same way as an unknown kind.
        assertEquals(under, gradient("linear-gradient(90deg, nocolour 0%, #0000FF)", green)[3])
        // A linear gradient without an angle loses its first stop to it and keeps the rest.
        assertEquals(Color.BLUE, gradient("linear-gradient(#FF0000 0%, #0000FF 100%)")[3])
        // An unparseable background colour gives white.
        assertEquals(Color.WHITE, pixels(start(""""backgroundColor":"blue-ish""""))[3])
    }

    @Test
    fun anUnreadableDownloadedAnimationGivesWayToTheBundledOne() {
        // commit() writes the path synchronously, before the activity reads it. No file exists at
        // that path.
        RuntimeEnvironment.getApplication().getSharedPreferences("app_prefs", 0).edit().putString("ota_splash", "/missing/splash.json").commit()
        val activity = start(""""customizationType":"WITH_ANIMATION"""")
        // 300 + 2500 ms is well past the 1000 ms splash.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500))
        assertEquals("mainScreen", activity.webScreen.pushClient?.currentDestination?.route)
    }

    @Test
    fun barsTakeTheSplashColourThenTheConfigColours() {
        val bars = ""","statusBarColor":"#112233","systemNavBarColor":"#445566""""
        val solid = start(""""backgroundColor":"#2E7D32"""", bars)
        // During the splash, both bars take the solid splash background.
        assertEquals(Color.parseColor("#2E7D32"), solid.window.statusBarColor)
        assertEquals(Color.parseColor("#2E7D32"), solid.window.navigationBarColor)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500))
        assertEquals("mainScreen", solid.webScreen.pushClient?.currentDestination?.route)
        assertEquals(Color.parseColor("#112233"), solid.window.statusBarColor)
        assertEquals(Color.parseColor("#445566"), solid.window.navigationBarColor)
        // Over a gradient splash, the bars take the config colours from the start.
        val overGradient = start(""""showGradient":true,"gradient":"linear-gradient(0deg, #FF0000 0%, #0000FF 100%)"""", bars)
        assertEquals(Color.parseColor("#112233"), overGradient.window.statusBarColor)
        assertEquals(Color.parseColor("#445566"), overGradient.window.navigationBarColor)
    }

    @Test
    fun barsTakeTheNoInternetScreenColour() {
        val activity = start(""""backgroundColor":"#2E7D32"""", ""","noInternet":true,"noInternetData":{"color":"#FFEEDD"},"statusBarColor":"#112233"""")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        // A null active network reads as offline.
        shadowOf(activity.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        activity.webScreen.navigationGuard.showNoInternetScreen()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals("noInternetScreen", activity.webScreen.pushClient?.currentDestination?.route)
        assertEquals(Color.parseColor("#FFEEDD"), activity.window.statusBarColor)
        assertEquals(Color.parseColor("#FFEEDD"), activity.window.navigationBarColor)
    }

    /**
     * Records every route the navigator passes through. The 1500 ms idle gets past the 1000 ms
     * splash.
     */
    private fun routeAfterSplash(activity: MainActivity, routes: MutableList<String?> = mutableListOf()): String? {
        activity.webScreen.pushClient!!.addOnDestinationChangedListener { _, destination, _ -> routes += destination.route }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        return activity.webScreen.pushClient?.currentDestination?.route
    }

    @Test
    fun purchaseScreenFollowsTheSplashUntilAProductIsBought() {
        val iap = ""","IN_APP_PURCHASE":{"enable":true},"IAP_LAUNCH_ACTIVITY":{"data":{"items":["pro_monthly"]}}"""
        val routes = mutableListOf<String?>()
        val unpaid = start(""""backgroundColor":"#FFFFFF"""", iap)
        assertEquals("iapScreen", routeAfterSplash(unpaid, routes))
        // Nothing is under the purchase screen: back (twice, with double back) leaves the app
        repeat(2) { unpaid.onBackPressed() }
        shadowOf(Looper.getMainLooper()).idle()
        // The main screen was never shown on the way out.
        assertFalse("mainScreen" in routes)
        assertTrue(unpaid.isFinishing)
        // Cleared in finally so later tests start with nothing bought.
        BillingClient.purchased += "pro_monthly"
        try {
            assertEquals("mainScreen", routeAfterSplash(start(""""backgroundColor":"#FFFFFF"""", iap)))
        } finally {
            BillingClient.purchased.clear()
        }
    }

    @Test
    @Config(shadows = [BackAndOfflineTest.LoadedWebView::class])
    fun offlineAtTheSplashsEndShowsTheNoInternetScreen() {
        val activity = start(""""backgroundColor":"#FFFFFF"""", ""","noInternet":true,"noInternetData":{"color":"#FFEEDD"}""")
        val manager = activity.getSystemService(ConnectivityManager::class.java)!!
        // Kept so the connection can be restored below.
        val connected = manager.activeNetworkInfo
        shadowOf(manager).setActiveNetworkInfo(null)
        assertEquals("noInternetScreen", routeAfterSplash(activity))
        shadowOf(manager).setActiveNetworkInfo(connected)
        // Network callbacks do not fire on their own here, so each registered callback gets
        // onAvailable.
        shadowOf(manager).networkCallbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
        // Back online, the offline screen goes back to the splash, which hands over again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        assertEquals("mainScreen", routeAfterSplash(activity))
    }
}
