package app.webview

import android.content.Context
import android.net.Uri
import android.os.Environment
import android.util.Base64
import android.webkit.CookieManager
import android.view.View
import android.webkit.MimeTypeMap
import android.webkit.URLUtil
import com.web2native.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.InputStream
import kotlin.jvm.internal.Ref

/** The download code names the same helper this way. */
typealias DownloadHelper = ConnectivityWatcher

/**
 * The app's own downloads: files from http(s), blob: and data: URLs are written under Downloads, with the toasts and,
 * when asked, the file opened afterwards.
 */
class ConnectivityWatcher(@JvmField val activity: MainActivity, @JvmField val screen: WebAppScreen, val kind: Int) {
    val context: Context get() = activity

    /** The file the download screen downloads. */
    @JvmField var url: String? = null

    companion object {
        /** Downloads the owner's url under the name the URL gives (InitCoroutine). */
        @JvmStatic fun runDownload(owner: ConnectivityWatcher) {
            // owner.url must be set before this runs; startDownload requires a non-null url.
            owner.screen.mainScope.launch { owner.startDownload(owner.url, URLUtil.guessFileName(owner.url, null, null), false, null) }
        }
    }

    /** The page's watch (WebActionRunnable 25 and its stop); no page action starts it, so it holds nothing. */
    fun start() {}
    fun stop() {}

    /** Downloads url under fileName; a blob: URL is read through the page, a data: URL is decoded. */
    suspend fun startDownload(url: String?, fileName: String?, inline: Boolean, mime: String?): Any? {
        // A null file name becomes "download".
        val name = fileName ?: "download"
        when {
            // url must not be null here.
            url!!.startsWith("blob:") -> BlobDownloadCoroutine(url, this, mime, false, name, inline).run()
            url.startsWith("data:") -> {
                // Everything after the first comma is base64-decoded, so the data URL must be
                // base64-encoded; invalid base64 throws IllegalArgumentException.
                val bytes = Base64.decode(url.substringAfter(","), Base64.DEFAULT)
                // The extension comes from the file name, not from the MIME type.
                val extension = MimeTypeMap.getFileExtensionFromUrl(name)
                // The write runs off the main thread.
                withContext(Dispatchers.IO) {
                    FileWriteCoroutine(this@ConnectivityWatcher, bytes, Ref.ObjectRef<String>().apply { element = name },
                        mime, inline, arrayOf(extension), mime).run()
                }
            }
            else -> UrlDownloadCoroutine(url, mime ?: "*/*", this, name, inline,
                CookieManager.getInstance().getCookie(url) ?: "", screen.webView?.settings?.userAgentString ?: "").run()
        }
        // Always Unit, whichever branch ran.
        return Unit
    }

    /** Writes the stream (or the bytes) to the file in Downloads, between the two toasts. */
    suspend fun saveFile(context: Context, stream: InputStream?, bytes: ByteArray?, mimeType: String, fileName: String, autoOpen: Boolean): Uri? {
        // Resolved first, so Downloads exists before the start toast and the write.
        val file = targetFile(fileName)
        withContext(Dispatchers.Main) { startDownload() }
        withContext(Dispatchers.IO) {
            // A stream takes precedence over bytes and is closed after copying; with neither,
            // bytes!! throws.
            file.outputStream().use { out -> if (stream != null) stream.use { it.copyTo(out) } else out.write(bytes!!) }
        }
        withContext(Dispatchers.Main) { finishDownload(autoOpen, Ref.ObjectRef<String>().apply { element = fileName }, mimeType) }
        return Uri.fromFile(file)
    }

    /** Downloads url under the name it gives (for a print job), and returns the file. */
    suspend fun download(url: String): File {
        val name = URLUtil.guessFileName(url, null, null)
        // The file is looked up under the same guessed name startDownload was given.
        startDownload(url, name, false, null)
        return targetFile(name)
    }

    /** Lays the page out under the system bars (InsetsRunnable 0). */
    fun applyInsetsApi30() = activity.window.setDecorFitsSystemWindows(false)

    @Suppress("DEPRECATION")
    fun applyInsetsLegacy() {
        // The deprecated flags for versions before the API 30 path above.
        activity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
    }

    fun targetFile(fileName: String): File {
        val downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        // mkdirs does nothing when Downloads already exists.
        downloads.mkdirs()
        // saveFile overwrites an existing file of that name.
        return File(downloads, fileName)
    }

    /**
     * Same location as targetFile.
     */
    fun mediaFile(fileName: String) = targetFile(fileName)

    fun resolveFile(fileName: String) = targetFile(fileName)

    /** "File downloading". */
    @Suppress("UNCHECKED_CAST")
    fun startDownload() {
        // The cast lets the job object serve as the launch block.
        screen.mainScope.launch(block = DownloadStartJob(this, null) as suspend CoroutineScope.() -> Unit)
    }

    /** "File downloaded successfully", and the file opened after 5 s when asked. */
    fun finishDownload(autoOpen: Boolean, fileName: Ref.ObjectRef<String>, mimeType: String?) {
        DownloadToast(this, 0).run()
        // FileOpener gets the name the ref holds at this point.
        if (autoOpen) FileOpener(this, fileName.element, mimeType, 0).run()
    }

    /** A download the system download manager finished, its file kept for later. */
    fun handleFileName(fileName: String) {
        DownloadToast(this, 0).run()
    }
}

/** Hands a finished download's file name to the helper. */
class FileNameCallback(private val watcher: ConnectivityWatcher) : (String) -> Unit {
    override fun invoke(fileName: String) {
        // Launched on the screen's main scope, so downloadCoroutine starts on its dispatcher.
        watcher.screen.mainScope.launch { app.loader.downloadCoroutine(watcher, fileName) }
    }
}
