package app.controls

import androidx.compose.runtime.Composable
import app.webview.WebAppScreen

/** The page's controls panel; its content comes with the feature that fills it. */
@Composable
fun ControlsPanel(screen: WebAppScreen) {}
