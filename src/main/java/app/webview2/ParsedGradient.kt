package app.webview2

import androidx.compose.ui.graphics.Color

/**
 * Holds a gradient's kind, its angle text and its colour stops.
 */
data class ParsedGradient(
  val type: GradientType,
  val angle: String,
  val stops: List<Pair<Float, Color>>,
)
