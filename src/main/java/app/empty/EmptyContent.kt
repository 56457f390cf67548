package app.empty

import androidx.compose.runtime.Composable
import app.webview.WebAppScreen

/** What stands where the bottom bar would be when none is configured; it draws nothing. */
@Composable
fun EmptyContent(screen: WebAppScreen) {}
