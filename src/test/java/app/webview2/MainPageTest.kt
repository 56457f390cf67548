@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.webview2

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.Message
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.google.android.gms.ads.AdView
import com.web2native.MainActivity
import androidx.activity.compose.contentScene
import androidx.activity.compose.renderContent
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.jetbrains.skia.Bitmap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * Robolectric tests of MainActivity's web screen, each built from a JSON config passed in the
 * "config" intent extra.
 */
@RunWith(RobolectricTestRunner::class)
class MainPageTest {
    /**
     * The two-second idle runs main-thread work posted with delays up to that long, so tests read
     * state after start-up.
     */
    private fun start(config: String) = Robolectric.buildActivity(
        MainActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("config", config),
    ).setup().get().also { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) }

    /**
     * Only the URL and the main-frame flag vary; every request is a GET with a gesture and no
     * redirect.
     */
    private fun request(url: String, mainFrame: Boolean = true) = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = mainFrame
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    /**
     * Calls the client's decision directly. True means the app handled the URL itself instead of
     * letting the web view load it.
     */
    private fun MainActivity.click(url: String) = shadowOf(webScreen.webView).webViewClient.shouldOverrideUrlLoading(webScreen.webView, request(url))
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
        // Without a dialer, a tel: link opens nothing
        shadowOf(activity.application).checkActivities(true)
        // Drops the earlier intents so the assertNull below sees only this click.
        shadowOf(activity).clearNextStartedActivities()
        assertTrue(activity.click("tel:123"))
        assertNull(activity.nextIntent())
    }

    @Test
    fun aScriptLinkRunsOnlyFromTheMainFrameOfTheAppsOwnSite() {
        val activity = start("""{"websiteLink":"https://home.example/"}""")
        val webView = activity.webScreen.webView!!
        // The text after "jsFunction:" is evaluated as script in the page.
        assertTrue(activity.click("w2n://jsFunction:window.a=1"))
        assertEquals("window.a=1", shadowOf(webView).lastEvaluatedJavascript)
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, request("w2n://jsFunction:window.b=1", mainFrame = false)))
        // Moves the web view's current URL off the app's own host.
        webView.loadUrl("https://other.example/")
        assertTrue(activity.click("w2n://jsFunction:window.c=1"))
        // Neither window.b nor window.c ran: the last script run is still the first one.
        assertEquals("window.a=1", shadowOf(webView).lastEvaluatedJavascript)
    }

    @Test
    fun linkRulesLoadWithTheHeadersOrLeaveTheApp() {
        val activity = start("""{"websiteLink":"https://home.example/","internalExternalLinks":["^https://shop\\.example/"],
            "urlRedirecting":["^https://maps\\."],"customHeaders":{"X-Test":"1","X-Os":"OS_TYPE","X-Player":"PLAYER_ID"},
            "headers":[{"name":"App Id","value":"platform"},{"name":"X-Plain","value":"abc"},{"name":"X-Empty","value":" "}]}""")
        val web = shadowOf(activity.webScreen.webView)
        // The start URL goes out with the config's headers, a link with the link rules' headers too
        val configured = mapOf("App-Id" to "android", "X-Plain" to "abc")
        assertEquals("https://home.example/" to configured, web.lastLoadedUrl to web.lastAdditionalHttpHeaders)
        // One URL matches internalExternalLinks and the other is on the home host. Both stay in
        // the web view.
        for (url in listOf("https://shop.example/a", "https://home.example/b")) {
            assertTrue(activity.click(url))
            assertEquals(url, web.lastLoadedUrl)
            // OS_TYPE becomes "Android". The PLAYER_ID header X-Player does not appear.
            assertEquals(configured + mapOf("X-Test" to "1", "X-Os" to "Android"), web.lastAdditionalHttpHeaders)
        }
        assertTrue(activity.click("https://maps.example/x"))
        val outside = activity.nextIntent()
        // The flags are exactly NEW_TASK, with no other flag added.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, outside.flags)
        assertEquals("https://maps.example/x", outside.dataString)
        // A link no rule names opens in a custom tab
        assertTrue(activity.click("https://other.example/"))
        val tab = activity.nextIntent()
        // A custom tabs intent is marked by EXTRA_SESSION and is pinned to the Chrome package.
        assertEquals("com.android.chrome", tab.`package`)
        assertTrue(tab.hasExtra(androidx.browser.customtabs.CustomTabsIntent.EXTRA_SESSION))
        assertEquals("https://other.example/", tab.dataString)
        // A malformed rule turns the rules off: every link loads in the web view with the headers
        val broken = start("""{"websiteLink":"https://home.example/","internalExternalLinks":["(unclosed"],"customHeaders":{"X-Test":"1"}}""")
        assertTrue(broken.click("https://maps.example/x"))
        assertEquals("https://maps.example/x", shadowOf(broken.webScreen.webView).lastLoadedUrl)
        assertEquals(mapOf("X-Test" to "1"), shadowOf(broken.webScreen.webView).lastAdditionalHttpHeaders)
    }

    @Test
    fun persistedCookiesGetTheConfiguredLifetime() {
        // "days" is a string. Only "sid" is listed, so only that cookie gets a lifetime.
        val activity = start("""{"websiteLink":"https://home.example/","cookiePersistence":{"days":"30","domains":[{"domain":"home.example","keys":["sid"]}]}}""")
        // The page sets its cookies; the next recomposition (the load's progress) syncs them
        val cookies = android.webkit.CookieManager.getInstance()
        cookies.setCookie("https://home.example/", "sid=1")
        cookies.setCookie("https://home.example/", "tmp=2")
        val webView = activity.webScreen.webView!!
        shadowOf(webView).webChromeClient!!.onProgressChanged(webView, 100)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Both cookies stay readable. Only their expiry differs.
        assertEquals(setOf("sid=1", "tmp=2"), cookies.getCookie("https://home.example/").split("; ").toSet())
        // Reads private fields of the cookie manager the test library provides. Renaming those
        // fields breaks this test.
        fun field(of: Any, name: String) = of.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(of)
        val expiry = (field(cookies, "store") as List<*>).associate { field(it!!, "mName") to field(it, "mExpiration") as java.util.Date? }
        // 86,400,000 ms is one day, so this is 30 days within 0.01 day (about 14 minutes).
        assertEquals(30.0, (expiry["sid"]!!.time - System.currentTimeMillis()) / 86_400_000.0, 0.01)
        // "tmp" is not a configured key, so it has no expiry and stays a session cookie.
        assertNull(expiry["tmp"])
    }

    @Test
    fun customCssAndScriptReachThePage() {
        val activity = start("""{"websiteLink":"https://home.example/","globalCssString":"body{color:red}","globalJsString":"window.done=1"}""")
        val webView = activity.webScreen.webView!!
        shadowOf(webView).webViewClient.onPageFinished(webView, "https://home.example/")
        assertTrue(shadowOf(webView).lastLoadedUrl.startsWith("javascript:"))
        // The CSS is sent base64-encoded and decoded in the page with atob. This keeps its quotes
        // and braces out of the javascript: URL.
        assertTrue(shadowOf(webView).lastLoadedUrl.contains("window.atob('Ym9keXtjb2xvcjpyZWR9')"))
        // The JS goes through evaluateJavascript, not through a javascript: URL like the CSS.
        assertEquals("window.done=1", shadowOf(webView).lastEvaluatedJavascript)
    }

    @Test
    fun aPopupsLinkLoadsInTheMainWindowAndBackClosesThePopup() {
        val activity = start("""{"websiteLink":"https://home.example/","openLinksInMainWindow":true}""")
        val screen = activity.webScreen
        fun openPopup() {
            // This is the message shape the framework passes to onCreateWindow. The app puts its
            // popup web view into the transport.
            val message = Message.obtain(android.os.Handler(Looper.getMainLooper())).apply { obj = WebView(activity).WebViewTransport() }
            // True means the app accepted the new window (not a dialog, with a user gesture).
            assertTrue(shadowOf(screen.webView).webChromeClient!!.onCreateWindow(screen.webView, false, true, message))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            assertEquals("externalUrlsForLogin", screen.pushClient?.currentDestination?.route)
        }
        openPopup()
        val popup = screen.popupWebView!!
        // With openLinksInMainWindow, the popup's navigation goes to the main web view instead.
        shadowOf(popup).webViewClient.shouldOverrideUrlLoading(popup, request("https://home.example/next"))
        assertEquals("https://home.example/next", shadowOf(screen.webView).lastLoadedUrl)
        // Lets the posted navigation run, which closes the popup route.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("mainScreen", screen.pushClient?.currentDestination?.route)
        openPopup()
        // Back with a popup open closes only the popup. The activity stays and no toast appears.
        activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("mainScreen", screen.pushClient?.currentDestination?.route)
        assertFalse(activity.isFinishing)
        assertNull(ShadowToast.getTextOfLatestToast())
    }

    /**
     * Renders the Compose content to an image and returns the ARGB colour at the point.
     */
    private fun MainActivity.pixel(x: Int, y: Int) = Bitmap.makeFromImage(renderContent()).getColor(x, y)

    @Test
    fun configuredSlotsDrawTheirItemsAtTheirPlacesAndAFooterTapLoadsItsUrl() {
        val activity = start("""{"websiteLink":"https://home.example/",
            "w2nHeader":{"data":[{"iconText":"Tide Tables","backgroundColor":"#1B5E20","color":"#FFFFFF","fontSize":22}]},
            "bottomNavigation":{"items":[{"title":"Home","url":"https://home.example/"},{"title":"Tides","url":"https://home.example/tides"},{"title":"Maps","iconAsset":"none.png"}]},
            "ADVANCED_BOTTOM_NAVIGATION":{"data":[{"bgColor":"#0D47A1","iconColor":"#90CAF9","activeColor":"#FFEB3B","tabs":[{},{},{},{}]}]},
            "floatingButton":{"data":[{}]}}""")
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::all)
        val nodes = activity.contentScene().semanticsOwners.flatMap { all(it.unmergedRootSemanticsNode) }
        // single() fails if a label is missing or appears twice.
        fun bounds(text: String) = nodes.single { text in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }.boundsInWindow
        // The header at the top in its colours; the advanced bar at the bottom edge (first tab active), the footer above it
        assertEquals(0xFF1B5E20.toInt(), activity.pixel(5, 5))
        assertTrue(bounds("Tide Tables").bottom < 56)
        assertEquals(0xFF0D47A1.toInt(), activity.pixel(160, 465))
        // x 40 lies in the first tab (active colour) and x 120 in the second (icon colour).
        assertEquals(listOf(0xFFFFEB3B, 0xFF90CAF9).map { it.toInt() }, listOf(activity.pixel(40, 442), activity.pixel(120, 442)))
        // The window is 470 px tall here. The advanced bar takes the bottom 56 px, so footer
        // labels end between 358 and 414.
        assertEquals(listOf(true, true, true), listOf("Home", "Tides", "Maps").map { bounds(it).bottom in 470f - 112..470f - 56 })
        // The round floating button at the bottom end, above the footer
        val button = nodes.single { it.config.getOrNull(SemanticsProperties.Role) == Role.Button }.boundsInWindow
        assertTrue(button.right > 300 && button.bottom <= 470 - 112)
        val at = bounds("Tides").center
        // A tap is a press and a release at the label's centre.
        activity.contentScene().sendPointerEvent(PointerEventType.Press, at)
        activity.contentScene().sendPointerEvent(PointerEventType.Release, at)
        assertEquals("https://home.example/tides", shadowOf(activity.webScreen.webView).lastLoadedUrl)
        // No slot for an absent config or one without items
        val plain = start("""{"websiteLink":"https://home.example/","w2nHeader":{},"bottomNavigation":{"items":[]},"floatingButton":{}}""").webScreen
        // An empty object, an empty item list or a missing key each leaves its slot null.
        assertEquals(listOf(null, null, null, null), listOf(plain.headerSlot, plain.footerSlot, plain.bottomBarSlot, plain.floatingSlot))
    }

    @Test
    fun forcedProgressBarFollowsThePageLoad() {
        // With maxProgress 200, a progress of 100 fills half the bar.
        val activity = start("""{"websiteLink":"https://home.example/","forceProgressBar":true,"progressBarHeight":8,"maxProgress":200}""")
        val webView = activity.webScreen.webView!!
        shadowOf(webView).webChromeClient!!.onProgressChanged(webView, 100)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        // Half of maxProgress: the bar's left half is filled, its right half is the track
        assertNotEquals(activity.pixel(60, 3), activity.pixel(260, 3))
        // x 150 still lies in the filled half.
        assertEquals(activity.pixel(60, 3), activity.pixel(150, 3))
        // y 20 is below the 8 px bar.
        assertNotEquals(activity.pixel(60, 3), activity.pixel(60, 20))
    }

    @Test
    fun bannerIsPlacedWhereTheConfigSays() {
        // The fourth quote closes the string, so the snippet ends with the quote of "banner".
        val ads = """"admobAds":{"data":{}},"bannerAdUnitId":"banner""""
        val top = start("""{"websiteLink":"https://home.example/",$ads,"bannerAdPosition":"top"}""").webScreen
        // Each layout holds its inner container first; the banner goes beside it.
        assertTrue(top.splashLayout!!.getChildAt(1) is AdView)
        assertEquals(1, top.contentLayout!!.childCount)
        // With no position given, the banner goes to contentLayout.
        val bottom = start("""{"websiteLink":"https://home.example/",$ads}""").webScreen
        assertTrue(bottom.contentLayout!!.getChildAt(1) is AdView)
        assertEquals(1, bottom.splashLayout!!.childCount)
    }

    @Test
    fun mediaScriptAtFullLoadAndResumeCallsThePagesHook() {
        // Built without start(), so the looper is not idled and only the calls below drive the
        // screen.
        val controller = Robolectric.buildActivity(MainActivity::class.java, Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra("config", """{"websiteLink":"https://home.example/","enableMediaService":true}""")).setup()
        val webView = controller.get().webScreen.webView!!
        val web = shadowOf(webView)
        web.webChromeClient!!.onProgressChanged(webView, 100)
        assertTrue(web.lastEvaluatedJavascript.startsWith("var mediaElement;mediaCheck();"))
        // Pausing then resuming asks the page whether the hook exists.
        controller.pause().resume()
        assertEquals("typeof appResumeCallback === 'function'", web.lastEvaluatedJavascript)
        // The hook is called only after the page answers "true".
        web.lastEvaluatedJavascriptCallback.onReceiveValue("true")
        assertEquals("appResumeCallback()", web.lastEvaluatedJavascript)
    }

    @Test
    fun aFocusedInputLowOnTheScreenScrollsAboveTheKeyboard() {
        val screen = start("""{"websiteLink":"https://home.example/"}""").webScreen
        // The keyboard covers the bottom 300 px.
        val ime = android.graphics.Insets.of(0, 0, 0, 300)
        screen.rootView.dispatchApplyWindowInsets(android.view.WindowInsets.Builder().setInsets(android.view.WindowInsets.Type.ime(), ime).build())
        // The focus check is posted, so a short idle is needed before it is evaluated.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        val web = shadowOf(screen.webView)
        assertTrue(web.lastEvaluatedJavascript.contains("document.activeElement"))
        // The page reports the focused element's position. An answer of 480 leaves the view
        // unscrolled.
        web.lastEvaluatedJavascriptCallback.onReceiveValue("480")
        assertEquals(0, screen.webView!!.scrollY)
        web.lastEvaluatedJavascriptCallback.onReceiveValue("520")
        // 520 scrolls by the keyboard's full 300 px, not by the 40 px difference.
        assertEquals(300, screen.webView!!.scrollY)
    }
}
