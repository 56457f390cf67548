package app.webview2

import android.view.ViewGroup
import app.ui.UrlLoader
import app.webview.WebAppScreen

/**
 * Runs one of several WebView actions chosen by kind. Any value other than 0, 1 or 2 falls to the
 * last branch.
 */
class WebViewTask(private val state: WebAppScreen, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                // Lets the WebView wrap its content height.
                val wv = state.getWebView()!!
                val lp = wv.layoutParams
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                wv.layoutParams = lp
                // Posting the layout request lets it run after the new layout params are applied.
                wv.post { wv.requestLayout() }
            }
            1 -> {
                // Lets the WebView wrap its content height.
                val wv = state.getWebView()!!
                val lp = wv.layoutParams
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                wv.layoutParams = lp
                wv.post { wv.requestLayout() }
            }
            2 -> {
                UrlLoader.loadUrl(state, state.appKey!!)
                // The load time is recorded only after load returns, so a throwing load leaves it
                // unchanged.
                lastLoadTime = System.currentTimeMillis()
            }
            else -> {
                state.browserClient
            }
        }
    }
}
