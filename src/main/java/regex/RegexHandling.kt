package regex

/** One link rule: links that urls (a regular expression) finds get the verdict payload ("true": another app, "false": the web view); name is the setting it comes from. */
class RegexHandling(val payload: String?, val urls: String?, val name: String?) {
    /** The rule's pattern, compiled as the rule is read: a malformed one throws there. */
    val regex = Regex(urls!!)
}
