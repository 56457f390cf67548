package app.loader

import android.webkit.WebView
import android.webkit.WebViewClient
import app.webview.WebAppScreen
import app.webview2.urlFilterContinuation

/** The WebView's client: the screen's web view navigations go through it. */
class BrowserClient(val screen: WebAppScreen) : WebViewClient() {
    /** The web view the client loads into. */
    val handler get() = screen.webView!!

    /** Pull to refresh follows the page: on only where the config allows it. */
    override fun onPageFinished(view: WebView, url: String?) = urlFilterContinuation(screen)
}
