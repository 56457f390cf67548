package app.setup

import android.webkit.WebView
import app.webview.WebAppScreen

/** Configures a new web view of the screen (scripts and storage on, the screen's client) and loads url in it. */
fun setupWebView(screen: WebAppScreen, view: WebView, url: String) {
    view.settings.javaScriptEnabled = true
    view.settings.domStorageEnabled = true
    view.webViewClient = screen.browserClient
    view.addJavascriptInterface(screen.jsBridge, "JavascriptBridge")
    view.loadUrl(url)
}
