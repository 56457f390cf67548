package app.admob

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Looper
import android.util.Log
import android.webkit.GeolocationPermissions
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.web2native.MainActivity
import com.web2native.feature_admob.OpenAppAds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ServicesTest {
    /**
     * One application is shared by every start in a test, so preferences written by the first
     * start are seen by the second.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * extra is spliced in raw after websiteLink, so it must be empty or begin with a comma.
     */
    private fun start(extra: String) = Robolectric.buildActivity(MainActivity::class.java,
        Intent(app, MainActivity::class.java).putExtra("config", """{"websiteLink":"https://example.com/"$extra}""")
    ).setup().get()

    @Test
    fun referrerUnavailablePathIsTakenOnceAndRecorded() {
        // Lets the referrer client's messages be logged at every level, so they can be counted.
        ShadowLog.setLoggable("InstallReferrerClient", Log.VERBOSE)
        // Two starts, yet the unavailable message must appear once: the second start finds the
        // check already recorded.
        repeat(2) { start(""","installReferrer":{"targetUrl":"https://example.com/welcome"}""") }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, ShadowLog.getLogsForTag("InstallReferrerClient").count { it.msg == "Install Referrer service unavailable on device." })
        // The flag is set even though no referrer arrived.
        assertTrue(app.getSharedPreferences("google_install_referrer", 0).getBoolean("is_referrer_checked", false))
    }

    @Test
    fun locationPromptCancelDeniesThePagesGeolocationRequest() {
        // With location off, the page's request opens the GPS dialog instead of being answered.
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setLocationEnabled(false)
        val screen = start(""","showDialogForGpsProvider":true""").webScreen
        val answers = mutableListOf<Pair<String, Boolean>>()
        screen.chromeHandler.onGeolocationPermissionsShowPrompt("https://example.com/",
            GeolocationPermissions.Callback { origin, allow, _ -> answers += origin to allow })
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Please enable GPS/Location Services", shadowOf(dialog).message)
        // No answer goes to the page while the dialog is open.
        assertTrue(answers.isEmpty())
        // Cancel denies the origin, and the answer arrives once the looper has run.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("https://example.com/" to false), answers)
    }

    /**
     * Starts with in-app updates on and counts web view reloads; one reload marks a found update.
     */
    private fun reloadsAfterUpdateCheck() =
        shadowOf(start(""","IN_APP_UPDATE":{"options":{"enabled":true}}""").webScreen.webView).reloadInvocations

    @Test
    fun updateCheckReportsNoneUnlessTheStoreHasOne() {
        assertEquals(0, reloadsAfterUpdateCheck())
        // availableVersionCode is static; the finally resets it so that later tests see no update.
        AppUpdateManagerFactory.availableVersionCode = 2
        try {
            assertEquals(1, reloadsAfterUpdateCheck())
        } finally {
            AppUpdateManagerFactory.availableVersionCode = null
        }
    }

    @Test
    fun appOpenAdIsAskedForFiveSecondsAfterTheSplash() {
        // A 300 ms splash plus the 5 s wait fits inside the 5500 ms idled.
        start(""","openAdId":"open","splashTiming":300""")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5500))
        try {
            assertEquals("open", OpenAppAds.adUnitId)
            assertNotNull((app as OpenAppAds).appOpenAdManager.ad)
        } finally {
            // adUnitId is static, so it is reset for the tests that follow.
            OpenAppAds.adUnitId = ""
        }
    }
}
