package app.download

import android.webkit.JavascriptInterface
import app.webview.WebAppScreen
import kotlinx.coroutines.CompletableDeferred

/** The page's way to downloads: a blob: URL's content comes back through it as a data: URL. */
class DownloadBridge(val screen: WebAppScreen) {
    /** Waits for the content of the blob being fetched. */
    var blobDeferred: CompletableDeferred<String>? = null

    /** A script that reads the blob in the page and hands it back as a data: URL. */
    fun blobFetchScript(url: String, mimeType: String) =
        "javascript:(function(){var x=new XMLHttpRequest();x.open('GET','$url',true);x.responseType='blob';" +
            "x.onload=function(){var r=new FileReader();r.onloadend=function(){$NAME.blobData(r.result)};" +
            "r.readAsDataURL(new Blob([x.response],{type:'$mimeType'}))};x.send()})()"

    /**
     * The page calls this on a WebView background thread, not the main thread. complete() ignores
     * any value after the first.
     */
    @JavascriptInterface
    fun blobData(dataUrl: String) {
        // With no deferred waiting, the data URL is dropped.
        blobDeferred?.complete(dataUrl)
    }

    companion object {
        /** The name the page's scripts reach the bridge by. */
        const val NAME = "DownloadBridge"
    }
}
