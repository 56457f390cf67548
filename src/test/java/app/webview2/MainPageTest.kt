package app.webview2

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.Message
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.web2native.MainActivity
import androidx.activity.compose.renderContent
import org.jetbrains.skia.Bitmap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainPageTest {
    private fun start(config: String) = Robolectric.buildActivity(
        MainActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("config", config),
    ).setup().get().also { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) }

    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    private fun MainActivity.click(url: String) = shadowOf(dataObject.webView).webViewClient.shouldOverrideUrlLoading(dataObject.webView, request(url))
    private fun MainActivity.nextIntent() = shadowOf(this).nextStartedActivity

    @Test
    fun telMailtoAndPermissionLinksOpenTheirApps() {
        val activity = start("""{"websiteLink":"https://home.example/"}""")
        assertTrue(activity.click("tel:123"))
        assertEquals(Intent.ACTION_DIAL, activity.nextIntent().action)
        assertTrue(activity.click("mailto:a@b.example"))
        assertEquals(Intent.ACTION_SENDTO, activity.nextIntent().action)
        assertTrue(activity.click("w2n://permission/access_fine_location"))
        assertEquals("android.permission.ACCESS_FINE_LOCATION", shadowOf(activity).lastRequestedPermission.requestedPermissions.single())
    }

    @Test
    fun linkRulesLoadWithTheHeadersOrLeaveTheApp() {
        val activity = start("""{"websiteLink":"https://home.example/","internalExternalLinks":["^https://shop\\.example/"],
            "urlRedirecting":["^https://maps\\."],"customHeaders":{"X-Test":"1","X-Os":"OS_TYPE","X-Player":"PLAYER_ID"}}""")
        val web = shadowOf(activity.dataObject.webView)
        for (url in listOf("https://shop.example/a", "https://home.example/b")) {
            assertTrue(activity.click(url))
            assertEquals(url, web.lastLoadedUrl)
            assertEquals(mapOf("X-Test" to "1", "X-Os" to "Android"), web.lastAdditionalHttpHeaders)
        }
        assertTrue(activity.click("https://maps.example/x"))
        val outside = activity.nextIntent()
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, outside.flags)
        assertEquals("https://maps.example/x", outside.dataString)
        // A link no rule names opens in a custom tab
        assertTrue(activity.click("https://other.example/"))
        val tab = activity.nextIntent()
        assertEquals("com.android.chrome", tab.`package`)
        assertTrue(tab.hasExtra(androidx.browser.customtabs.CustomTabsIntent.EXTRA_SESSION))
        assertEquals("https://other.example/", tab.dataString)
    }

    @Test
    fun persistedCookiesGetTheConfiguredLifetime() {
        val activity = start("""{"websiteLink":"https://home.example/","cookiePersistence":{"days":"30","domains":[{"domain":"home.example","keys":["sid"]}]}}""")
        // The page sets its cookies; the next recomposition (the load's progress) syncs them
        val cookies = android.webkit.CookieManager.getInstance()
        cookies.setCookie("https://home.example/", "sid=1")
        cookies.setCookie("https://home.example/", "tmp=2")
        val webView = activity.dataObject.webView!!
        shadowOf(webView).webChromeClient!!.onProgressChanged(webView, 100)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(setOf("sid=1", "tmp=2"), cookies.getCookie("https://home.example/").split("; ").toSet())
        fun field(of: Any, name: String) = of.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(of)
        val expiry = (field(cookies, "store") as List<*>).associate { field(it!!, "mName") to field(it, "mExpiration") as java.util.Date? }
        assertEquals(30.0, (expiry["sid"]!!.time - System.currentTimeMillis()) / 86_400_000.0, 0.01)
        assertNull(expiry["tmp"])
    }

    @Test
    fun customCssAndScriptReachThePage() {
        val activity = start("""{"websiteLink":"https://home.example/","globalCssString":"body{color:red}","globalJsString":"window.done=1"}""")
        val webView = activity.dataObject.webView!!
        shadowOf(webView).webViewClient.onPageFinished(webView, "https://home.example/")
        assertTrue(shadowOf(webView).lastLoadedUrl.startsWith("javascript:"))
        assertTrue(shadowOf(webView).lastLoadedUrl.contains("window.atob('Ym9keXtjb2xvcjpyZWR9')"))
        assertEquals("window.done=1", shadowOf(webView).lastEvaluatedJavascript)
    }

    @Test
    fun aPopupsLinkLoadsInTheMainWindow() {
        val activity = start("""{"websiteLink":"https://home.example/","openLinksInMainWindow":true}""")
        val screen = activity.dataObject
        val message = Message.obtain(android.os.Handler(Looper.getMainLooper())).apply { obj = WebView(activity).WebViewTransport() }
        assertTrue(shadowOf(screen.webView).webChromeClient!!.onCreateWindow(screen.webView, false, true, message))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("externalUrlsForLogin", screen.pushClient?.currentDestination?.route)
        val popup = screen.popupWebView!!
        shadowOf(popup).webViewClient.shouldOverrideUrlLoading(popup, request("https://home.example/next"))
        assertEquals("https://home.example/next", shadowOf(screen.webView).lastLoadedUrl)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("mainScreen", screen.pushClient?.currentDestination?.route)
    }

    private fun MainActivity.pixel(x: Int, y: Int) = Bitmap.makeFromImage(renderContent()).getColor(x, y)

    @Test
    fun configuredHeaderAndBottomBarShowAroundThePage() {
        val bars = start("""{"websiteLink":"https://home.example/","w2nHeader":{},"ADVANCED_BOTTOM_NAVIGATION":{"data":[{}]}}""")
        assertEquals(0xFF6200EE.toInt(), bars.pixel(160, 10))
        assertEquals(0xFF03DAC5.toInt(), bars.pixel(160, 465))
        val plain = start("""{"websiteLink":"https://home.example/"}""")
        assertNull(plain.dataObject.headerSlot)
        assertNotEquals(0xFF03DAC5.toInt(), plain.pixel(160, 465))
    }

    @Test
    fun forcedProgressBarFollowsThePageLoad() {
        val activity = start("""{"websiteLink":"https://home.example/","forceProgressBar":true,"progressBarHeight":8,"maxProgress":200}""")
        val webView = activity.dataObject.webView!!
        shadowOf(webView).webChromeClient!!.onProgressChanged(webView, 100)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        // Half of maxProgress: the bar's left half is filled, its right half is the track
        assertNotEquals(activity.pixel(60, 3), activity.pixel(260, 3))
        assertEquals(activity.pixel(60, 3), activity.pixel(150, 3))
        assertNotEquals(activity.pixel(60, 3), activity.pixel(60, 20))
    }

    @Test
    fun bannerIsPlacedWhereTheConfigSays() {
        val ads = """"admobAds":{"data":{}},"bannerAdUnitId":"banner""""
        val top = start("""{"websiteLink":"https://home.example/",$ads,"bannerAdPosition":"top"}""").dataObject
        assertTrue(top.splashLayout!!.getChildAt(0) is F4.f_2)
        assertEquals(0, top.contentLayout!!.childCount)
        val bottom = start("""{"websiteLink":"https://home.example/",$ads}""").dataObject
        assertTrue(bottom.contentLayout!!.getChildAt(0) is F4.f_2)
        assertEquals(0, bottom.splashLayout!!.childCount)
    }

    @Test
    fun mediaScriptAtFullLoadAndResumeCallsThePagesHook() {
        val controller = Robolectric.buildActivity(MainActivity::class.java, Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra("config", """{"websiteLink":"https://home.example/","enableMediaService":true}""")).setup()
        val webView = controller.get().dataObject.webView!!
        val web = shadowOf(webView)
        web.webChromeClient!!.onProgressChanged(webView, 100)
        assertTrue(web.lastEvaluatedJavascript.startsWith("var mediaElement;mediaCheck();"))
        controller.pause().resume()
        assertEquals("typeof appResumeCallback === 'function'", web.lastEvaluatedJavascript)
        web.lastEvaluatedJavascriptCallback.onReceiveValue("true")
        assertEquals("appResumeCallback()", web.lastEvaluatedJavascript)
    }

    @Test
    fun aFocusedInputLowOnTheScreenScrollsAboveTheKeyboard() {
        val screen = start("""{"websiteLink":"https://home.example/"}""").dataObject
        val ime = android.graphics.Insets.of(0, 0, 0, 300)
        screen.rootView.dispatchApplyWindowInsets(android.view.WindowInsets.Builder().setInsets(android.view.WindowInsets.Type.ime(), ime).build())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        val web = shadowOf(screen.webView)
        assertTrue(web.lastEvaluatedJavascript.contains("document.activeElement"))
        web.lastEvaluatedJavascriptCallback.onReceiveValue("480")
        assertEquals(0, screen.webView!!.scrollY)
        web.lastEvaluatedJavascriptCallback.onReceiveValue("520")
        assertEquals(300, screen.webView!!.scrollY)
    }
}
