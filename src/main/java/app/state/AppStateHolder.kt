package app.state

/** Matching of page URLs against the config's patterns. */
object AppStateHolder {
    /** The screen being shown. */
    var current: app.webview.WebAppScreen? = null

    /** The index of the first pattern (a regular expression) found in url, or -1. */
    fun indexOfMatch(url: String, patterns: List<String>): Int = patterns.indexOfFirst { Regex(it).containsMatchIn(url) }
}
