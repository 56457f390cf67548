package app.loader

import android.content.Intent
import android.os.Looper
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
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BackAndOfflineTest {
    private val home = File.createTempFile("home", ".html").toURI().toString()

    private fun start(config: String): MainActivity = Robolectric.buildActivity(
        MainActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra("config", """{"websiteLink":"$home","splashTiming":100,$config}"""),
    ).setup().get().also { idle(1000) }

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun backWalksTheHistoryThenAsksTwiceBeforeLeaving() {
        val activity = start(""""doubleBackText":"Again to leave"""")
        shadowOf(activity.dataObject.webView).run { pushEntryToHistory(home); pushEntryToHistory("$home#second") }
        activity.onBackPressed()
        assertEquals(home, activity.dataObject.webView!!.url)
        activity.onBackPressed()
        assertEquals("Again to leave", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun anExitUrlLeavesDespiteHistory() {
        val activity = start(""""allowDoubleBack":false,"exitAppUrls":["$home#second"]""")
        shadowOf(activity.dataObject.webView).run { pushEntryToHistory(home); pushEntryToHistory("$home#second") }
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
