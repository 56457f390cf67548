package app.controls

import androidx.compose.runtime.Composable
import app.webview.WebAppScreen

/** The page's controls panel; it draws nothing. */
@Composable
fun ControlsPanel(screen: WebAppScreen) {}
