package app.loader

import android.webkit.WebViewClient
import app.webview.WebAppScreen

/** The WebView's client: the screen's web view navigations go through it. */
class BrowserClient(val screen: WebAppScreen) : WebViewClient() {
    /** The web view the client loads into. */
    val handler get() = screen.webView!!
}
