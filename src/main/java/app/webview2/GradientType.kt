package app.webview2

/** How a CSS gradient spreads its stops. */
enum class GradientType { LINEAR, RADIAL }
