package app.loader

import android.app.DownloadManager
import android.net.Uri
import android.os.Environment
import android.webkit.CookieManager
import android.webkit.DownloadListener
import android.webkit.URLUtil
import android.webkit.WebView
import app.webview.ConnectivityWatcher
import app.webview.WebAppScreen
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * A file the page links to: the app's own download when the config asks for it (and for blob: URLs, which only the
 * page can read), otherwise a request to the system download manager with the page's cookies and user agent.
 */
class DownloadListenerAdapter(private val handler: DownloadHandler, private val view: WebView) : DownloadListener {
    override fun onDownloadStart(url: String, userAgent: String?, contentDisposition: String?, mimetype: String?, contentLength: Long) {
        val screen = handler.dataObject as WebAppScreen
        // The name comes from Content-Disposition when it is present, otherwise from the URL and
        // MIME type, for example "report.pdf".
        val name = URLUtil.guessFileName(url, contentDisposition, mimetype)
        if (screen.appConfig.useCustomizedDownload == true || url.startsWith("blob:")) {
            val watcher = ConnectivityWatcher(screen.activity, screen, 0)
            screen.mainScope.launch { watcher.startDownload(url, name, screen.appConfig.openFileAfterDownload == true, mimetype) }
            return
        }
        // DownloadManager.Request accepts only http and https URLs and throws
        // IllegalArgumentException for any other scheme.
        val request = DownloadManager.Request(Uri.parse(url))
            .setMimeType(mimetype)
            .addRequestHeader("cookie", CookieManager.getInstance().getCookie(url))
            .addRequestHeader("User-Agent", userAgent)
            .setTitle(name)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, name)
        // The name and id are stored before the JSON entry is written, and that entry is keyed by
        // the id as text.
        handler.fileName = name
        handler.downloadId = (handler.downloadManager as DownloadManager).enqueue(request)
        (handler.jsonResult as JSONObject).put(handler.downloadId.toString(), JSONObject().put("fileName", name).put("mimeType", mimetype))
    }
}
