package app.webview2

import iap.UrlNormalizer
import app.webview.WebAppScreen

internal fun urlFilterContinuation(internalState: WebAppScreen) {
    // Without a root layout there is nothing to enable, so the function returns.
    val swipeRefresh = internalState.rootLayout ?: return
    val currentUrl = internalState.webView?.url
    // No current URL means pull-to-refresh stays disabled.
    val enabled = if (currentUrl != null) {
        val patterns: List<String> = internalState
            .appConfig.pullRefreshEnabledUrls
            ?.toList() ?: emptyList()
        // An empty pattern list allows refresh on every URL; otherwise both the URL and each
        // pattern are normalized before matching.
        internalState.appConfig.pullToRefresh == true &&
            (patterns.isEmpty() || patterns.any { pattern ->
                val translated = UrlNormalizer.normalize(pattern)
                UrlNormalizer.normalize(currentUrl).contains(translated, false)
            })
    } else {
        false
    }
    swipeRefresh.setEnabled(enabled)
}
