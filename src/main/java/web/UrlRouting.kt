package web

import android.webkit.WebView
import app.webview.WebAppScreen
import regex.RegexHandling

/** Link rules and header-aware loading. */
object UrlRouting {
    /** The verdict of the first rule that finds url: true for another app, false for the web view; null when none does. */
    fun matchRegexHandling(url: String, rules: List<*>): Boolean? =
        rules.filterIsInstance<RegexHandling>().firstOrNull { it.regex.containsMatchIn(url) }?.payload?.toBoolean()

    /** Loads url with the config's request headers and the link rules' headers (these win on a shared name). */
    fun loadUrl(url: String, view: WebView, headers: HashMap<String, String>, screen: WebAppScreen) = view.loadUrl(url, screen.requestHeaders + headers)
}
