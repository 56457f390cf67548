/*
 * Applies one WebView setting chosen by mode: zoom controls for 0, the screen's cache flag for 1,
 * and for any other mode a clear of cache, history and form data.
 */
package app.webview

import android.webkit.WebSettings

class ZoomCacheRunnable(
    @JvmField val enabled: Boolean,
    @JvmField val host: WebAppHost,
    @JvmField val mode:Int
) : Runnable {
    /**
     * Fixes mode 2, the clear branch, so isCacheEnabled only decides whether the page reloads
     * afterwards.
     */
    constructor(
        host: WebAppHost,
        isCacheEnabled: Boolean
    ) : this(isCacheEnabled, host,2)
    override fun run() {
        when (mode) {
            0 -> { if (enabled) {
                // Pinch zoom stays on while the on-screen zoom buttons are hidden.
                host.screen.webView?.settings?.builtInZoomControls = true
                host.screen.webView?.settings?.displayZoomControls = false
            } else {
                host.screen.webView?.settings?.builtInZoomControls = false
                host.screen.webView?.settings?.displayZoomControls = true
            }
            }
            1 -> {
                if (enabled) {
                    host.screen.cacheState.setFlag(true)
                } else {
                    host.screen.cacheState.setFlag(false)
                }
            }
            else -> {
                host.screen.webView!!.clearCache(true)
                host.screen.webView!!.clearHistory()
                host.screen.webView!!.clearFormData()
                // LOAD_NO_CACHE makes later loads, including the reload below, bypass the cache.
                // The !! calls throw if there is no WebView.
                host.screen.webView!!.settings.cacheMode = WebSettings.LOAD_NO_CACHE
                if (enabled) {
                    host.screen.webView!!.reload()
                }
            }
        }
    }
}
