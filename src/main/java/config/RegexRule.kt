package config

/** A link rule as the config gives it; the rule loop (UrlBridge) reads it into a RegexHandling, which compiles it. */
class RegexRule(val payload: String?, val urls: String?, val name: String?)
