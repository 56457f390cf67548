package app.webview

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface.BUTTON_POSITIVE
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.CancellationSignal
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.view.KeyEvent
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
import android.view.WindowManager.LayoutParams.FLAG_SECURE
import androidx.core.content.FileProvider
import com.sun.net.httpserver.HttpServer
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.InetSocketAddress
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class BridgeTest {
    /**
     * The home page is a local temporary file, so bridge calls count as coming from the app's own
     * page.
     */
    private val page = File.createTempFile("page", ".html").toURI().toString()
    private val activity = Robolectric.buildActivity(
        MainActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra("config", """{"websiteLink":"$page","printSize":"NA_LETTER","enableVolumeEventCallback":true,"kioskMode":true}"""),
    ).setup().get()
    private val web = shadowOf(activity.webScreen.webView)
    private val bridge = web.getJavascriptInterface("JavascriptBridge") as WebAppHost
    private val flags get() = activity.window.attributes.flags

    @Test
    fun windowWebSettingsAndBadRequests() {
        bridge.keepScreenOn(true)
        bridge.disableScreenshot(true)
        // Only the two flags are masked in, since the window may carry others.
        assertEquals(FLAG_KEEP_SCREEN_ON or FLAG_SECURE, flags and (FLAG_KEEP_SCREEN_ON or FLAG_SECURE))
        bridge.keepScreenOn(false)
        bridge.disableScreenshot(false)
        assertEquals(0, flags and (FLAG_KEEP_SCREEN_ON or FLAG_SECURE))
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        bridge.unlockOrientation()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, activity.requestedOrientation)
        bridge.statusBar("dark", "#112233", false)
        bridge.allowPinchZoom(true)
        bridge.clearCache(false)
        assertEquals(Color.parseColor("#112233"), activity.window.statusBarColor)
        val settings = activity.webScreen.webView!!.settings
        // Pinch zoom turns on built-in zooming but keeps the on-screen zoom buttons hidden.
        assertTrue(settings.builtInZoomControls && !settings.displayZoomControls)
        assertEquals(WebSettings.LOAD_NO_CACHE, settings.cacheMode)
        // A colour the bar can't take is logged and the bar keeps its colour.
        activity.window.navigationBarColor = Color.RED
        bridge.navigationBarColor("not a colour")
        assertEquals(Color.RED, activity.window.navigationBarColor)
        // A page from another site is told so, and nothing happens.
        activity.webScreen.webView!!.loadUrl("https://other.example/")
        bridge.keepScreenOn(true)
        // The refusal is posted to the main looper, so it only shows after idling.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, flags and FLAG_KEEP_SCREEN_ON)
        // This exact reply is what the page gets when the current address is on another site.
        assertEquals("window.postMessage({\"isSuccess\":false,\"value\":\"Domain is not in whitelisted\"}, '*')", web.lastEvaluatedJavascript)
    }

    @Test
    fun dateThenTimePickerRepliesToThePage() {
        bridge.dateTimePicker()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(2024, 2, 7); onClick(this, BUTTON_POSITIVE) }
        (ShadowDialog.getLatestDialog() as TimePickerDialog).apply { updateTime(9, 5); onClick(this, BUTTON_POSITIVE) }
        shadowOf(Looper.getMainLooper()).idle()
        val js = web.lastEvaluatedJavascript
        assertTrue(js, js.startsWith("window.postMessage({\"success\":true,\"type\":\"DATE_TIME_PICKER\",\"date\":\"2024-3-7\",\"time\":\"9:5\",\"timestamp\""))
    }

    private fun idleUntil(done: () -> Boolean) {
        // Polls for up to 250 × 20 ms, about 5 s, running main-looper tasks each round while
        // background work finishes.
        repeat(250) { if (done()) return; shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
    }

    @Test
    fun sharedFileIsSavedInTheCacheAndSharedThroughAChooser() {
        // FileProvider keeps each authority's roots across tests, and each test has its own cache directory.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        // The content arrives as base64; the saved file must hold its decoded text.
        bridge.shareFile("note.txt", "aGk=")
        assertEquals("Please wait, downloading file to share..", ShadowToast.getTextOfLatestToast())
        var chooser: Intent? = null
        idleUntil { shadowOf(activity).nextStartedActivity?.also { chooser = it } != null }
        assertEquals(Intent.ACTION_CHOOSER, chooser!!.action)
        val send = chooser!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("content://com.web2native.provider/shared/note.txt", send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java).toString())
        assertTrue(send.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        assertEquals("hi", File(activity.cacheDir, "note.txt").readText())
    }

    @Test
    fun printThePageAndAFileAtTheConfiguredMediaSize() {
        val pages = object : PrintDocumentAdapter() {
            override fun onLayout(o: PrintAttributes?, n: PrintAttributes?, c: CancellationSignal?, r: LayoutResultCallback?, e: Bundle?) {}
            override fun onWrite(p: Array<out PageRange>?, d: ParcelFileDescriptor?, c: CancellationSignal?, r: WriteResultCallback?) {}
        }
        // The page's WebView is swapped for one whose print adapter does nothing, so printing
        // needs no real rendering.
        activity.webScreen.webViewState.value = object : WebView(activity) {
            override fun createPrintDocumentAdapter(name: String) = pages
        }
        // The print service takes the job: its media size, then the system dialog finishes it.
        var job: Array<Any?> = emptyArray()
        // Answers every IPrintManager call with null and keeps the arguments of print: [0] the job
        // name, [1] the job's handle, [2] its attributes.
        val service = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Class.forName("android.print.IPrintManager"))) { _, m, a ->
            if (m.name == "print") job = a
            null
        }
        val manager = activity.getSystemService(PrintManager::class.java)
        for ((name, value) in listOf("mService" to service, "mContext" to activity)) {
            // With these hidden fields set, print() reaches the proxy and uses the activity as its
            // context.
            PrintManager::class.java.getDeclaredField(name).apply { isAccessible = true }.set(manager, value)
        }
        bridge.print()
        assertEquals("W2N_DOC Document", job[0])
        assertEquals(PrintAttributes.MediaSize.NA_LETTER, (job[2] as PrintAttributes).mediaSize)
        job[1]!!.javaClass.getMethod("finish").invoke(job[1])
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Print Completed", ShadowToast.getTextOfLatestToast())
        // A file the page names is downloaded, then printed under its name.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            // The declared length of 2 matches the two bytes written.
            createContext("/") { it.sendResponseHeaders(200, 2); it.responseBody.write("hi".toByteArray()); it.close() }
            start()
        }
        bridge.printFile("http://127.0.0.1:${server.address.port}/doc.pdf")
        // The download runs off the main thread, so the job only appears after polling.
        idleUntil { job[0] == "doc.pdf" }
        server.stop(0)
        assertEquals("doc.pdf", job[0])
        assertEquals(PrintAttributes.MediaSize.NA_LETTER, (job[2] as PrintAttributes).mediaSize)
    }

    @Test
    fun keysGoToThePageHandlerAndKioskLocksTheTask() {
        // Kiosk mode starts lock task as soon as the activity is set up.
        assertTrue(shadowOf(activity).isLockTask)
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP))
        // The page is first asked whether handleKeyEvent exists; the key name is sent only after
        // the answer "true".
        assertEquals("typeof handleKeyEvent === 'function'", web.lastEvaluatedJavascript)
        web.lastEvaluatedJavascriptCallback.onReceiveValue("true")
        assertEquals("handleKeyEvent('${KeyEvent.keyCodeToString(KeyEvent.KEYCODE_VOLUME_UP)}')", web.lastEvaluatedJavascript)
    }

    @Test
    fun systemBarsReloadResetAndTheOfflineView() {
        // True while status bars are among the types the window asks to show.
        val insets = { (activity.window.insetsController as android.view.InsetsController).requestedVisibleTypes and WindowInsets.Type.statusBars() != 0 }
        bridge.systemBars(false)
        assertFalse(insets())
        bridge.systemBars(true)
        assertTrue(insets())
        assertTrue(activity.window.decorFitsSystemWindows())
        bridge.layOutUnderSystemBars()
        assertFalse(activity.window.decorFitsSystemWindows())
        bridge.reload()
        assertEquals(1, web.reloadInvocations)
        activity.webScreen.pendingActions += "action"
        bridge.resetState()
        assertTrue(activity.webScreen.pendingActions.isEmpty())
        // The banner's inner containers, top and bottom, are what the offline view action hides and shows.
        val screen = Robolectric.buildActivity(MainActivity::class.java, Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra("config", """{"websiteLink":"$page","admobAds":{"data":{}}}""")).setup().get().webScreen
        // Two seconds lets the setup that the admobAds config brings finish before the views are
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        val views = listOf(screen.offlineView!!, screen.fullscreenContainer!!)
        assertEquals(listOf(screen.splashLayout, screen.contentLayout), views.map { it.parent })
        val pageBridge = shadowOf(screen.webView).getJavascriptInterface("JavascriptBridge") as WebAppHost
        pageBridge.showOfflineView(false)
        assertEquals(listOf(View.GONE, View.GONE), views.map { it.visibility })
        pageBridge.showOfflineView(true)
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), views.map { it.visibility })
    }

    @Test
    fun barsThatComeBackInImmersiveModeAreHiddenAgain() {
        val immersive = Robolectric.buildActivity(MainActivity::class.java, Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra("config", """{"websiteLink":"https://home.example/","immersiveMode":true}""")).setup().get()
        // Brings the status bar back as the system would; immersive mode must hide it again.
        immersive.window.decorView.dispatchApplyWindowInsets(WindowInsets.Builder().setVisible(WindowInsets.Type.statusBars(), true).build())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, (immersive.window.insetsController as android.view.InsetsController).requestedVisibleTypes and WindowInsets.Type.statusBars())
    }
}
