package app.webview2

/**
 * Holds a gradient's kind, its config text and its colour stops.
 */
data class ParsedGradient(
  val type: GradientType,
  val config: String,
  val colorStops: List<String>,
)
