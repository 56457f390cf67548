/*
 * Switches the pull-to-refresh layout on only when pullToRefresh is true and the current page URL
 * qualifies. It qualifies when no patterns are set or when its normalized form contains any
 * normalized pattern.
 */
package app.webview2

import iap.IapScreen
import app.webview.WebAppScreen

internal fun urlFilterContinuation(mainScreen: WebAppScreen) {
    // Without a root layout nothing is changed.
    val swipeRefresh = mainScreen.rootLayout ?: return
    val currentUrl = mainScreen.webView?.url
    val enabled = if (currentUrl != null) {
        val patterns: List<String> = mainScreen
            .appConfig.pullRefreshEnabledUrls
            ?.toList() ?: emptyList()
        mainScreen.appConfig.pullToRefresh == true &&
            (patterns.isEmpty() || patterns.any { pattern ->
                val normalizedPattern = IapScreen.normalize(pattern)
                IapScreen.normalize(currentUrl).contains(normalizedPattern, false)
            })
    } else {
        // With no loaded URL, refreshing is switched off.
        false
    }
    swipeRefresh.setEnabled(enabled)
}
