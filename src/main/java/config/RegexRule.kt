package config

/** A link rule as the config gives it. */
typealias RegexRule = regex.RegexHandling
