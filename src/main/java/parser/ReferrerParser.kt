package parser

/** Puts the store's referrer (a query string, e.g. "utm_source=x&utm_medium=y") on the target URL. */
class ReferrerParser(val kind: Int) {
    fun parse(targetUrl: String, referrer: String) = targetUrl + (if ('?' in targetUrl) "&" else "?") + referrer
}
