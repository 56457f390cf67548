package app.ui.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.webview.WebAppScreen

/**
 * Holds only the empty screen variant below.
 */
object UiHelper {
    /** Screen variant 14: no route of the navigation graph shows it, so it draws nothing. */
    @Composable fun renderFourteen(viewModel: WebAppScreen, composer: Composer, changed: Int) {}
}
