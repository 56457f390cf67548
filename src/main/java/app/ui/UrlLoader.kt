package app.ui

import app.webview.WebAppScreen

/** Loading pages into the screen's web view. */
object UrlLoader {
    /** Loads url with the config's request headers. */
    fun loadUrl(screen: WebAppScreen, url: String) {
        screen.webView?.loadUrl(url, screen.requestHeaders)
    }

    /** Opens url in the screen: the current web view loads it. */
    fun openUrl(screen: WebAppScreen, url: String) = loadUrl(screen, url)
}
