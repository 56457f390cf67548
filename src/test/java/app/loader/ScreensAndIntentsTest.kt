@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.loader

import android.app.AlarmManager
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.ViewGroup
import android.webkit.WebView
import androidx.activity.compose.contentScene
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.web2native.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.URLEncoder
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ScreensAndIntentsTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The config extra is one JSON object, and config is pasted in after splashTiming, so it must
     * start with a comma, as in ",\"kioskMode\":true". A splashTiming of 0 lets the splash hand
     * over without a wait.
     */
    private fun intent(config: String = "") = Intent(app, MainActivity::class.java)
        .putExtra("config", """{"websiteLink":"https://example.com/","splashTiming":0$config}""")
    private fun launch(intent: Intent = intent()) = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
    private fun start(intent: Intent = intent()) = launch(intent).get()
    /**
     * Runs every main-looper task due within the next second; one pass is enough for the splash
     * handover or a route change to settle.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
    private fun loaded(a: MainActivity) = shadowOf(a.webScreen.webView).lastLoadedUrl

    /** Starts the app, lets the splash hand over, then opens route. */
    private fun open(route: String, config: String = "", before: (MainActivity) -> Unit = {}) = start(intent(config)).also {
        // before runs after the splash has handed over and before navigating, so state it sets,
        // such as pendingUrl, is there when the route's screen first reads it.
        idle(); before(it); it.webScreen.pushClient!!.navigate(route); idle()
        // Only the part before the first '/' is compared, because a route with an argument is
        // registered as a pattern like "notificationScreen/{url}".
        assertEquals(route.substringBefore('/'), it.webScreen.pushClient!!.currentDestination!!.route!!.substringBefore('/'))
    }
    private fun texts(a: MainActivity): List<String> {
        // Walks the unmerged tree, so texts inside merged nodes such as buttons are each listed.
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::all)
        return a.contentScene().semanticsOwners.flatMap { all(it.unmergedRootSemanticsNode) }
            .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
    }
    /**
     * Looks only at WebViews that sit directly in the content view. Each gives its last loadUrl
     * address, or else the data of its last loadDataWithBaseURL, or null if it had neither.
     */
    private fun pageUrls(a: MainActivity) = a.findViewById<ViewGroup>(android.R.id.content)!!.let { c ->
        (0 until c.childCount).map { c.getChildAt(it) }.filterIsInstance<WebView>().map { shadowOf(it).lastLoadedUrl ?: shadowOf(it).lastLoadDataWithBaseURL?.data }
    }

    @Test
    fun urlExtraIsLoaded() = assertEquals("https://example.com/news", loaded(start(intent().putExtra("url", "https://example.com/news"))))

    @Test
    fun closeAppFinishes() = assertTrue(start(intent().putExtra("closeApp", 1)).isFinishing)

    @Test
    fun customSchemeDeepLinkAndDataUriOpenTheirWebLinks() {
        // The deepLink extra carries no scheme; it is loaded over https and also kept as the
        // screen's appKey.
        val c = launch(intent().putExtra("deepLink", "wton.example.com/deal"))
        val a = c.get()
        assertEquals("https://example.com/deal", loaded(a))
        assertEquals("https://example.com/deal", a.webScreen.appKey)
        c.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("wton://example.com/item")))
        assertEquals("https://example.com/item", loaded(a))
    }

    @Test
    fun notificationTimeSchedulesAnAlarm() {
        // The time comes as a string; the alarm's trigger time must equal it read as a Long.
        start(intent().putExtra("notificationTime", "4102444800000"))
        assertEquals(4102444800000, shadowOf(app.getSystemService(AlarmManager::class.java)).nextScheduledAlarm!!.triggerAtTime)
    }

    @Test
    fun notificationLinkOpensTheNotificationScreenWithItsPage() {
        // At a cold start the link comes before the navigation graph: its screen follows the splash.
        val cold = start(intent().putExtra("openURL", "w2n://notification-screen?url=https://example.com/c")); idle()
        assertEquals("notificationScreen/{url}", cold.webScreen.pushClient!!.currentDestination!!.route)
        assertTrue("https://example.com/c" in pageUrls(cold))
        // The warm path: the activity is past the splash when the link arrives through newIntent.
        val c = launch(); idle()
        c.newIntent(Intent().putExtra("openURL", "w2n://notification-screen?url=https://example.com/n")); idle()
        val a = c.get()
        assertEquals("notificationScreen/{url}", a.webScreen.pushClient!!.currentDestination!!.route)
        assertTrue("https://example.com/n" in pageUrls(a))
    }

    @Test
    fun updateSheetShowsItsTexts() = assertTrue(texts(open("inAppUpdateScreen", ""","OVER_THE_AIR_UPDATE":{"data":{"title":"New version","accentColor":"#00AA00"}}"""))
        .containsAll(listOf("New version", "Update now", "Later")))

    @Test
    fun onboardingShowsItsButtonsAndColoursTheBars() {
        val a = open("onboardingScreen", ""","ONBOARDING_SCREEN":{"data":{"bgColor":"#112233","actionButtons":[{"label":"Start"}]}}""")
        assertTrue("Start" in texts(a))
        // The status bar takes bgColor with full alpha, so "#112233" becomes 0xFF112233.
        assertEquals(0xFF112233.toInt(), a.window.statusBarColor)
    }

    @Test
    fun pdfScreenShowsTheWaitingDocument() {
        val pdf = open("pdfScreen") { it.webScreen.pendingUrl = "https://example.com/a.pdf" }
        // The pending address goes into the viewer's url parameter exactly as given.
        assertTrue("https://drive.google.com/viewerng/viewer?embedded=true&url=https://example.com/a.pdf" in pageUrls(pdf))
    }

    @Test
    fun googleLoginShowsNotSignedInUnlessSomeoneIs() {
        assertTrue("Not signed in" in texts(open("googleGsiLoginScreen")))
        // signedIn is shared state, so the finally clears it and later tests start signed out.
        GoogleSignIn.signedIn = GoogleSignInAccount("a@example.com")
        try { assertTrue("a@example.com" in texts(open("googleGsiLoginScreen"))) } finally { GoogleSignIn.signedIn = null }
    }

    @Test
    fun passcodeScreenAsksForThePasscode() = assertTrue("Enter passcode" in texts(open("passcodeScreen")))

    @Test
    fun iapScreenShowsTheUnpaidState() {
        val t = texts(open("iapScreen", ""","IAP_LAUNCH_ACTIVITY":{"data":{"items":["pro_monthly"]}}"""))
        assertTrue(t.containsAll(listOf("pro_monthly", "Not subscribed")))
    }

    @Test
    fun blockedScreenShowsTheUnableToLoadPage() {
        // The path segment after the screen name is the route's argument.
        val a = open("licenseBlockedScreen/expired")
        assertTrue(pageUrls(a).any { it?.contains("unable to load the app") == true })
    }
}
