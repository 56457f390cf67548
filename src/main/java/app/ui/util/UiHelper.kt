package app.ui.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.webview.WebAppScreen

object UiHelper {
    /** Screen variant 14; drawn by its job, until then empty. */
    @Composable fun renderFourteen(viewModel: WebAppScreen, composer: Composer, changed: Int) {}
}
