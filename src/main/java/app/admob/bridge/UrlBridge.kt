package app.admob.bridge

import android.webkit.WebView
import app.webview.WebAppScreen

/** Routes a URL by the app's link rules; comes with the link routing job, until then no rule takes a URL. */
class UrlBridge(val screen: WebAppScreen) {
    fun handleUrl(view: WebView, url: String): Boolean = false
}
