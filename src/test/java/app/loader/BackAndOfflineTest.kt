package app.loader

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.KeyEvent
import android.view.MotionEvent
import android.webkit.WebView
import com.web2native.MainActivity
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
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWebView
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BackAndOfflineTest {
    /**
     * An empty temporary file gives a local page that needs no network.
     */
    private val home = File.createTempFile("home", ".html").toURI().toString()

    /**
     * config is spliced after splashTiming and must not begin with a comma. The 1000 ms idle gets
     * past the 100 ms splash to the main screen.
     */
    private fun start(config: String): MainActivity = Robolectric.buildActivity(
        MainActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra("config", """{"websiteLink":"$home","splashTiming":100,$config}"""),
    ).setup().get().also { idle(1000) }

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun backWalksTheHistoryThenAsksTwiceBeforeLeaving() {
        val activity = start(""""doubleBackText":"Again to leave"""")
        // With two history entries, the first back returns to home and only then does the
        // double-back prompt start.
        shadowOf(activity.webScreen.webView).run { pushEntryToHistory(home); pushEntryToHistory("$home#second") }
        activity.onBackPressed()
        assertEquals(home, activity.webScreen.webView!!.url)
        // At the start of the history the first back only shows the toast; the second one
        // finishes.
        activity.onBackPressed()
        assertEquals("Again to leave", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
        // Only one toast: the back that leaves shows none.
        assertEquals(1, ShadowToast.shownToastCount())
    }

    /**
     * A minimal main-frame GET, like the one the web view client gets for a link.
     */
    private fun request(url: String) = object : android.webkit.WebResourceRequest {
        override fun getUrl() = android.net.Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    @Test
    fun customBackAsksThePageFirstOnMatchingPagesAndTheGoBackLinkToo() {
        // The regEx #own matches only the second entry.
        val activity = start(""""enableCustomBackHandling":{"enable":true,"regEx":"#own"},"doubleBackText":"Again"""")
        val webView = activity.webScreen.webView!!
        val shadow = shadowOf(webView).apply { pushEntryToHistory(home); pushEntryToHistory("$home#own") }
        activity.onBackPressed()
        // First the page is asked whether it defines handleBackPress.
        assertEquals("typeof handleBackPress === 'function'", shadow.lastEvaluatedJavascript)
        // A true answer makes the app call handleBackPress and stay on the page.
        shadow.lastEvaluatedJavascriptCallback.onReceiveValue("true")
        assertEquals("handleBackPress()", shadow.lastEvaluatedJavascript)
        assertEquals("$home#own", webView.url)
        // The page's go_back link asks the page as well; a page without the function goes back in the history.
        assertTrue(shadow.webViewClient.shouldOverrideUrlLoading(webView, request("w2n://go_back")))
        // false means the page has no function, so the history goes back.
        shadow.lastEvaluatedJavascriptCallback.onReceiveValue("false")
        assertEquals(home, webView.url)
        // A page the regEx does not match takes the usual back.
        activity.onBackPressed()
        assertEquals("Again", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun anExitUrlLeavesDespiteHistory() {
        // With allowDoubleBack false and the current URL an exit URL, one back finishes even
        // though history remains.
        val activity = start(""""allowDoubleBack":false,"exitAppUrls":["$home#second"]""")
        shadowOf(activity.webScreen.webView).run { pushEntryToHistory(home); pushEntryToHistory("$home#second") }
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun backOnAScreenOverTheMainPageReturnsToItAfterItsOwnPagesHistory() {
        // Turns the download screen on, so its link opens a screen over the main one.
        val activity = start(""""downloadScreen":{"settings":{"enabled":true}}""")
        val screen = activity.webScreen
        val main = screen.webView!!
        shadowOf(main).run { pushEntryToHistory(home); pushEntryToHistory("$home#second") }
        fun route() = screen.pushClient!!.currentDestination!!.route
        // Each helper idles 1000 ms so the navigation settles.
        fun open(link: String) = shadowOf(main).webViewClient.shouldOverrideUrlLoading(main, request(link)).also { idle(1000) }
        fun back() = activity.onBackPressed().also { idle(1000) }
        // Both screens return to the main page without moving its history, which stays on #second.
        for (link in listOf("w2n://download-screen?url=https://example.com/f.pdf", "w2n://notification-screen?url=https://example.com/n")) {
            open(link)
            back()
            assertEquals("mainScreen", route())
            assertEquals("$home#second", main.url)
        }
        // The passcode screen is opened through the navigation controller directly.
        screen.pushClient!!.navigate("passcodeScreen")
        idle(1000)
        back()
        assertEquals("mainScreen", route())
        // The notification screen's own page goes back in its history first
        open("w2n://notification-screen?url=https://example.com/n")
        val content = activity.findViewById<android.view.ViewGroup>(android.R.id.content)!!
        // single fails unless the notification page is the only web view under content besides the
        // main one.
        val page = (0 until content.childCount).map { content.getChildAt(it) }.filterIsInstance<WebView>().single { it !== main }
        shadowOf(page).run { pushEntryToHistory("https://example.com/n"); pushEntryToHistory("https://example.com/n2") }
        // The first back goes back within the notification page and stays on its route.
        back()
        assertEquals("notificationScreen/{url}", route())
        assertEquals("https://example.com/n", page.url)
        // The second back, made at that page's first entry, returns to the main screen.
        back()
        assertEquals("mainScreen", route())
        assertEquals("$home#second", main.url)
    }

    @Test
    fun tvBackGoesToThePagesKeyHandlerElseTheUsualBack() {
        // An empty SMART_TV_SUPPORT object is enough to switch TV key handling on.
        val activity = start(""""SMART_TV_SUPPORT":{}""")
        val webView = activity.webScreen.webView!!
        val shadow = shadowOf(webView).apply { pushEntryToHistory(home); pushEntryToHistory("$home#second") }
        val back = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)
        // The back key is consumed, and first the page is asked for handleKeyEvent.
        assertTrue(activity.dispatchKeyEvent(back))
        assertEquals("typeof handleKeyEvent === 'function'", shadow.lastEvaluatedJavascript)
        shadow.lastEvaluatedJavascriptCallback.onReceiveValue("true")
        // The key goes to the page by its KeyEvent name, KEYCODE_BACK.
        assertEquals("handleKeyEvent('${KeyEvent.keyCodeToString(KeyEvent.KEYCODE_BACK)}')", shadow.lastEvaluatedJavascript)
        // true means the page handled it, so the history stays.
        assertEquals("$home#second", webView.url)
        activity.dispatchKeyEvent(back)
        // false means the usual back walks the history.
        shadow.lastEvaluatedJavascriptCallback.onReceiveValue("false")
        assertEquals(home, webView.url)
    }

    /** A web view whose pages have loaded. */
    @Implements(WebView::class)
    class LoadedWebView : ShadowWebView() {
        @Implementation
        fun getProgress() = 100
    }

    private val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
    /**
     * Captured before any test changes it, so it can be restored after going offline.
     */
    private val connected = manager.activeNetworkInfo

    /** Starts on a validated network and loads the page, then takes the network away: the no-internet screen shows. */
    private fun startAndGoOffline(config: String = "", route: String = "noInternetScreen"): MainActivity {
        // Restored first, because an earlier call in the same test may have left the network off.
        shadowOf(manager).setActiveNetworkInfo(connected)
        // The internet and validated capabilities make the network count as online.
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        })
        val activity = start(""""noInternet":true,"noInternetData":{"color":"#FFEEDD"},"doubleBackText":"Again"$config""")
        // Sets the shadow to run the client callbacks of a successful load, so the page has loaded
        // before the network goes.
        shadowOf(activity.webScreen.webView).performSuccessfulPageLoadClientCallbacks()
        activity.webScreen.webView!!.loadUrl(home)
        idle(100)
        // Offline on both paths: there is no active network, and every callback is told the
        // network was lost.
        shadowOf(manager).setActiveNetworkInfo(null)
        shadowOf(manager).networkCallbacks.forEach { it.onLost(ShadowNetwork.newInstance(1)) }
        // The route is checked 1000 ms later: noInternetScreen unless a bypass keeps mainScreen.
        idle(1000)
        assertEquals(route, activity.webScreen.pushClient?.currentDestination?.route)
        return activity
    }

    @Test
    @Config(shadows = [LoadedWebView::class])
    fun gettingTheNetworkBackReloadsAndReturns() {
        val activity = startAndGoOffline()
        // Network back on both paths: the active info is restored and the callbacks are told it is
        // available.
        shadowOf(manager).setActiveNetworkInfo(connected)
        shadowOf(manager).networkCallbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
        idle(1000)
        assertEquals("mainScreen", activity.webScreen.pushClient?.currentDestination?.route)
    }

    @Test
    fun aBypassListWithoutErrorCodesSkipsTheNoInternetScreenOnlyOnItsPages() {
        // A bypass URL that is not the page still shows the no-internet screen, while the page's
        // own URL keeps the main screen.
        startAndGoOffline(""","byPassErrorCodes":["https://elsewhere.example/"]""")
        startAndGoOffline(""","byPassErrorCodes":["$home"]""", "mainScreen")
    }

    @Test
    @Config(shadows = [LoadedWebView::class])
    fun backOnTheNoInternetScreenAsksToLeaveWhileOfflineAndReloadsOnceOnline() {
        val activity = startAndGoOffline()
        // While offline, back on this screen asks to leave, as it does on the main page.
        activity.onBackPressed()
        assertEquals("Again", ShadowToast.getTextOfLatestToast())
        shadowOf(manager).setActiveNetworkInfo(connected)
        // Once online again, back reloads and returns to the main screen instead of finishing.
        activity.onBackPressed()
        idle(1000)
        assertEquals("mainScreen", activity.webScreen.pushClient?.currentDestination?.route)
        assertFalse(activity.isFinishing)
    }

    /**
     * Gives the reload count after one pull made on url.
     */
    private fun pullOn(activity: MainActivity, url: String): Int {
        val webView = activity.webScreen.webView!!
        shadowOf(webView).performSuccessfulPageLoadClientCallbacks()
        webView.loadUrl(url)
        idle(100)
        activity.webScreen.rootLayout!!.run {
            // A drag past the real layout's trigger distance starts the spinner's settling animation
            for ((action, y) in listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 500f, MotionEvent.ACTION_MOVE to 1000f, MotionEvent.ACTION_UP to 1000f))
                dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10f, y, 0))
        }
        idle(1000)
        // The host draws no frames, so the one that ends the spinner's settling animation is told here, as a parent's draw would
        android.view.View::class.java.getDeclaredMethod("onAnimationEnd").apply { isAccessible = true }.invoke(activity.webScreen.rootLayout!!.getChildAt(1))
        return shadowOf(webView).reloadInvocations
    }

    @Test
    fun aPullRefreshesOnlyOnMatchingUrls() {
        // #NEWS matches #news, so matching ignores case; #other does not match.
        val activity = start(""""pullToRefresh":true,"pullRefreshEnabledUrls":["#NEWS"]""")
        assertEquals(0, pullOn(activity, "$home#other"))
        assertEquals(1, pullOn(activity, "$home#news"))
    }

    @Test
    fun onlyAConfiguredErrorCodeShowsTheOfflineScreen() {
        fun routeAfterError(code: Int): String? {
            // errorCodes are strings, and only -2 is configured.
            val activity = start(""""noInternet":true,"noInternetData":{"color":"#FFEEDD"},"errorCodes":["-2"]""")
            val view = activity.webScreen.webView!!
            shadowOf(view).webViewClient.onReceivedError(view, request(home), object : android.webkit.WebResourceError() {
                override fun getErrorCode() = code
                override fun getDescription() = "failed"
            })
            idle(100)
            return activity.webScreen.pushClient?.currentDestination?.route
        }
        // Error -6 is not listed, so the main screen stays.
        assertEquals("mainScreen", routeAfterError(-6))
        assertEquals("noInternetScreen", routeAfterError(-2))
    }
}
