package app

import android.content.Intent
import android.os.Looper
import com.web2native.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartTest {
    private fun start(config: String) = Robolectric.buildActivity(
        MainActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("config", config),
    ).setup().get()

    @Test
    fun splashHandsOverToTheMainScreenShowingTheWebsite() {
        val page = File.createTempFile("page", ".html").apply { writeText("<html><body>Hello</body></html>") }
        val url = page.toURI().toString()
        // A local file page, so the load needs no network; the splash lasts 1000 ms.
        val activity = start("""{"websiteLink":"$url","splashTiming":1000}""")
        val looper = shadowOf(Looper.getMainLooper())
        // At 500 ms the 1000 ms splash still shows, and by 2000 ms it has handed over.
        looper.idleFor(Duration.ofMillis(500))
        assertEquals("splashScreen", activity.webScreen.pushClient?.currentDestination?.route)
        looper.idleFor(Duration.ofMillis(1500))
        assertEquals("mainScreen", activity.webScreen.pushClient?.currentDestination?.route)
        // The main screen loads websiteLink unchanged.
        assertEquals(url, shadowOf(activity.webScreen.webView).lastLoadedUrl)
    }

    @Test
    fun aConfigWithoutWebsiteLinkFails() {
        // A null websiteLink gets no default: starting fails with NullPointerException instead of
        // showing a page.
        assertThrows(NullPointerException::class.java) { start("""{"websiteLink":null}""") }
    }
}
