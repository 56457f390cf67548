package app.loader

import android.app.Activity
import android.app.DownloadManager
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import com.sun.net.httpserver.HttpServer
import com.web2native.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.InetSocketAddress
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DownloadTest {
    /**
     * The User-Agent of every request the server gets, in order.
     */
    private val agents = mutableListOf<String?>()
    /**
     * Port 0 lets the system pick a free port, and a backlog of 0 takes the default.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { ex ->
            agents += ex.requestHeaders.getFirst("User-Agent")
            val body = "hello".toByteArray()
            // /missing gets a 404 with no body (-1); the others get "hello", 5 bytes, with the
            // length sent up front.
            if (ex.requestURI.path == "/missing") ex.sendResponseHeaders(404, -1)
            else ex.sendResponseHeaders(200, body.size.toLong()).also { ex.responseBody.write(body) }
            ex.close()
        }
        start()
    }
    private val base = "http://127.0.0.1:${server.address.port}"
    /**
     * External storage is pointed at the Downloads directory's parent, so the app's writes land
     * where the test reads.
     */
    private val downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        .also { ShadowEnvironment.setExternalStorageDirectory(it.parentFile!!.toPath()) }

    @After fun stop() {
        server.stop(0)
        // FileProvider keeps each authority's roots across tests, and each test has its own storage directory.
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    /**
     * custom true makes the app download the file itself; false hands it to the system
     * DownloadManager.
     */
    private fun start(custom: Boolean) = Robolectric.buildActivity(MainActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("config",
            """{"websiteLink":"$base/","useCustomizedDownload":$custom,"openFileAfterDownload":true}""")).setup().get()

    private fun download(activity: MainActivity, url: String, name: String, mime: String) =
        shadowOf(activity.webScreen.webView).downloadListener
            .onDownloadStart(url, "agent", "attachment; filename=\"$name\"", mime, 5)

    private fun waitFor(done: () -> Boolean) {
        // Up to 250 rounds of 20 ms, about 5 s, idling the main looper each time because the
        // download runs off it. It returns without failing when the time runs out.
        repeat(250) { if (done()) return; shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
    }

    /**
     * nextStartedActivity consumes the start it returns, so each call sees the next one, or null.
     */
    private fun opened(activity: MainActivity) = shadowOf(activity).nextStartedActivity

    @Test
    fun eachLinkGoesToTheSystemDownloadManagerAndOpensItsOwnFileWhenComplete() {
        val activity = start(false)
        val manager = shadowOf(activity.getSystemService(DownloadManager::class.java))
        download(activity, "$base/report.data", "report.data", "application/pdf")
        // downloadId holds the last enqueued id, so it is read right after each download.
        val first = activity.webScreen.downloadManager!!.downloadId
        download(activity, "$base/notes.txt", "notes.txt", "text/plain")
        val second = activity.webScreen.downloadManager!!.downloadId
        // The page's user agent goes with the system request.
        assert(android.util.Pair("User-Agent", "agent") in shadowOf(manager.getRequest(first)).requestHeaders)
        fun complete(id: Long, status: Int): Intent? {
            // A file is written at the destination so opening has something to serve; an unknown
            // id skips this.
            manager.getRequest(id)?.let { shadowOf(it).status = status; File(shadowOf(it).destination.path!!).writeText("x") }
            activity.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
            shadowOf(Looper.getMainLooper()).idle()
            return opened(activity)
        }
        val view = complete(first, DownloadManager.STATUS_SUCCESSFUL)!!
        assertEquals(Intent.ACTION_VIEW, view.action)
        // The file is offered through the FileProvider content URI, under Download, with the MIME
        // type the page gave.
        assertEquals("content://com.web2native.provider/downloads/Download/report.data", view.data.toString())
        assertEquals("application/pdf", view.type)
        // An id the page did not start, and a failed download, open nothing
        assertNull(complete(second + 100, DownloadManager.STATUS_SUCCESSFUL))
        assertNull(complete(second, DownloadManager.STATUS_FAILED))
    }

    @Test
    fun anAppDownloadWritesUnderDownloadsWithToastsAndOpensTheFile() {
        val activity = start(true)
        download(activity, "$base/notes.txt", "notes.txt", "text/plain")
        val file = File(downloads, "notes.txt")
        // Waits for the file and the started toast, because the download runs on another thread.
        waitFor { file.exists() && ShadowToast.getTextOfLatestToast() == "File downloading" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertEquals("hello", file.readText())
        assertEquals("File downloaded successfully in Downloads folder", ShadowToast.getTextOfLatestToast())
        // One request, carrying the web view's own user agent, not the "agent" the listener was
        // given.
        assertEquals(listOf(activity.webScreen.webView!!.settings.userAgentString), agents)
        // The file opens within the next 5 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals("content://com.web2native.provider/downloads/Download/notes.txt", opened(activity).data.toString())
        // With no app for the file, the user is told so
        shadowOf(activity.application).checkActivities(true)
        // Cleared so the wait cannot match the earlier success toast.
        ShadowToast.reset()
        download(activity, "$base/other.txt", "other.txt", "text/plain")
        waitFor { ShadowToast.getTextOfLatestToast() == "File downloaded successfully in Downloads folder" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals("No application available to open this file", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aBlobIsReadThroughThePageAndWritten() {
        val activity = start(true)
        // A blob URL is not fetched from the server; the app waits for the page to send the data
        // back.
        download(activity, "blob:$base/1234", "page.txt", "text/plain")
        waitFor { activity.webScreen.downloadBridge.blobDeferred != null }
        // The page's reply comes as a data URL, and the written file must hold its decoded
        // content.
        activity.webScreen.downloadBridge.blobData("data:text/plain;base64,aGVsbG8=")
        val file = File(downloads, "page.txt")
        waitFor { file.exists() && ShadowToast.getTextOfLatestToast() != null }
        assertEquals("hello", file.readText())
    }

    @Test
    fun aFailingDownloadWritesNothing() {
        val activity = start(true)
        download(activity, "$base/missing", "missing.txt", "text/plain")
        waitFor { agents.isNotEmpty() }
        // The 404 has been served; 300 ms plus a second of looper time gives any write or toast
        // time to happen before checking there were none.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFalse(File(downloads, "missing.txt").exists())
        assertNull(ShadowToast.getTextOfLatestToast())
    }

    private fun choose(activity: MainActivity, accept: String, result: Int, data: Intent?, mode: Int = WebChromeClient.FileChooserParams.MODE_OPEN): Array<Uri>? {
        // Starts non-null, so a null result proves the callback ran with null.
        var answer: Array<Uri>? = arrayOf()
        val params = object : WebChromeClient.FileChooserParams() {
            override fun getMode() = mode
            override fun getAcceptTypes() = arrayOf(accept)
            override fun isCaptureEnabled() = false
            override fun getTitle() = null
            override fun getFilenameHint() = null
            override fun createIntent() = Intent()
        }
        activity.webScreen.chromeHandler.onShowFileChooser(activity.webScreen.webView!!, ValueCallback { answer = it }, params)
        val launched = shadowOf(activity).nextStartedActivityForResult
        // The accept type becomes the picker intent's type.
        assertEquals(accept, launched.intent.type)
        // Delivers the picker result as if the user had returned from it.
        shadowOf(activity).receiveResult(launched.intent, result, data)
        return answer
    }

    @Test
    fun theChosenFilesReachThePageAndADismissedPickerSendsNull() {
        val activity = start(false)
        val uri = Uri.parse("content://files/photo.png")
        assertEquals(listOf(uri), choose(activity, "image/*", Activity.RESULT_OK, Intent().setData(uri))?.toList())
        // A cancel still answers the callback, with null.
        assertNull(choose(activity, "video/*", Activity.RESULT_CANCELED, null))
        // A multiple input gets every picked file
        val second = Uri.parse("content://files/photo2.png")
        // Several picks arrive in clipData, not in data.
        val picked = Intent().apply { clipData = ClipData.newRawUri(null, uri).apply { addItem(ClipData.Item(second)) } }
        assertEquals(listOf(uri, second), choose(activity, "image/*", Activity.RESULT_OK, picked, WebChromeClient.FileChooserParams.MODE_OPEN_MULTIPLE)?.toList())
    }
}
