package app.loader

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.admob.bridge.UrlBridge
import app.navigation.AppHelper
import app.webview.WebAppScreen
import app.webview2.urlFilterContinuation

/** The WebView's client: the screen's web view navigations go through it. */
class BrowserClient(val screen: WebAppScreen) : WebViewClient() {
    /** The web view the client loads into. */
    val webView get() = screen.webView!!

    /** The app's link rules, read once. */
    val urlBridge by lazy { UrlBridge(screen) }

    /**
     * App commands and tel:, sms:, mailto: links go to the app's link handling, other links to the link rules. A script
     * link runs only from the main frame of a page of the app's own site.
     */
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val url = request.url.toString()
        // Returning true cancels a script link without running it when it comes from a subframe or
        // from another host. When neither URL has a host, the two nulls compare equal and the link
        // passes.
        if (url.contains("w2n://jsFunction:") && !(request.isForMainFrame &&
                Uri.parse(view.url ?: "").host == Uri.parse(screen.appConfig.websiteLink ?: "").host)) return true
        // handleUrlOverride runs only when handleLivePreviewUrl returns true. A false from
        // handleLivePreviewUrl cancels the load on its own.
        return !AppHelper.handleLivePreviewUrl(screen, url) || urlBridge.handleUrlOverride(view, url)
    }

    /**
     * The config's CSS and script reach every loaded page; pull to refresh is on only where the config allows it. The
     * loaded page's URL is the one the offline guard goes by.
     */
    override fun onPageFinished(view: WebView, url: String?) {
        // The URL is recorded before injection, so the offline guard sees the page even if the CSS
        // or script step throws.
        screen.navigationGuard.currentUrl = url
        AppHelper.injectCustomCss(view, screen)
        screen.appConfig.globalJsString?.let { view.evaluateJavascript(it, null) }
        urlFilterContinuation(screen)
    }

    /** A main page that fails to load hands its error code to the offline guard: the configured codes show the offline screen. */
    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        // Failed subresources, such as images or scripts in a loaded page, never bring up the
        // offline screen.
        if (!request.isForMainFrame) return
        // pendingUrl holds the error code as text here, not a URL. For example, -2 becomes "-2".
        screen.navigationGuard.pendingUrl = error.errorCode.toString()
        screen.navigationGuard.showNoInternetScreen()
    }

    /** The page's pending answer for its file input. */
    @JvmField var filePathCallback: ValueCallback<Array<Uri>>? = null
    lateinit var fileLauncher: ActivityResultLauncher<String>
    lateinit var mediaLauncher: ActivityResultLauncher<String>
    /** The picker of a multiple file input: every picked file goes to the page (null when dismissed). */
    lateinit var multipleLauncher: ActivityResultLauncher<String>

    /** Registers the pickers with the activity; their choice (or null when dismissed) goes to the page. */
    fun initialize() {
        // registerForActivityResult throws IllegalStateException once the activity is started, so
        // initialize must run before then.
        fileLauncher = screen.activity.registerForActivityResult(ActivityResultContracts.GetContent(), ::answer)
        mediaLauncher = screen.activity.registerForActivityResult(ActivityResultContracts.GetContent(), ::answer)
        multipleLauncher = screen.activity.registerForActivityResult(ActivityResultContracts.GetMultipleContents()) { uris ->
            filePathCallback?.onReceiveValue(uris.ifEmpty { null }?.toTypedArray())
            // Clearing the callback keeps a later result from answering the same file request
            // twice.
            filePathCallback = null
        }
    }

    private fun answer(uri: Uri?) {
        filePathCallback?.onReceiveValue(uri?.let { arrayOf(it) })
        // The callback is answered once and then dropped; a dismissed picker answers null.
        filePathCallback = null
    }
}
