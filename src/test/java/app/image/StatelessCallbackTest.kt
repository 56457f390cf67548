package app.image

import android.webkit.WebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StatelessCallbackTest {
    @Test
    fun mode14ShowsTheUnableToLoadPageWithoutJavaScript() {
        // Mode 14 takes a context and returns a WebView.
        val view = StatelessCallback(14)(RuntimeEnvironment.getApplication()) as WebView
        assertFalse(view.settings.javaScriptEnabled)
        // With JavaScript off, the error page is static HTML loaded as data.
        assertTrue(shadowOf(view).lastLoadDataWithBaseURL.data.contains("unable to load the app"))
    }

    @Test
    fun mode13GivesTheNetworkDebounceTimeout() {
        // Mode 13 is called with null and still answers; 400L is compared because an Int 400 would
        // not equal the Long.
        assertEquals(400L, StatelessCallback(13)(null))
    }
}
