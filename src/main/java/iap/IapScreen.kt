package iap

/** URL helpers of the screens. */
object IapScreen {
    /** A URL or URL pattern in the form they are compared in: trimmed, lower case, without a trailing slash. */
    fun normalize(url: String) = url.trim().lowercase().removeSuffix("/")
}
