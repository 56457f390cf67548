package app.setup

import android.webkit.WebSettings
import android.webkit.WebView
import app.webview.WebAppScreen

/** Configures a new web view of the screen (scripts and storage on, the screen's client, the config's windows, zoom, cache and mixed-content settings) and loads url in it with the config's request headers. */
fun setupWebView(screen: WebAppScreen, view: WebView, url: String) {
    view.settings.javaScriptEnabled = true
    view.settings.domStorageEnabled = true
    view.webViewClient = screen.browserClient
    val config = screen.appConfig
    // Only an explicit true turns these on; a null config value counts as off.
    view.settings.setSupportMultipleWindows(config.enableMultiWindow == true)
    // Scripts may always ask for windows; whether one is made is left to multiple-window support.
    view.settings.javaScriptCanOpenWindowsAutomatically = true
    view.settings.setSupportZoom(config.allowPinchZoom == true)
    view.settings.builtInZoomControls = config.allowPinchZoom == true
    view.settings.displayZoomControls = false
    // 100 keeps page text at its own size, ignoring the system font scale.
    if (config.disableTextZoom == true) view.settings.textZoom = 100
    if (config.disableCaching == true) view.settings.cacheMode = WebSettings.LOAD_NO_CACHE
    if (config.allowHttpLoad == true) view.settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
    // Registered before loadUrl so the first page already has the bridge.
    view.addJavascriptInterface(screen.jsBridge, "JavascriptBridge")
    view.loadUrl(url, screen.requestHeaders)
}
