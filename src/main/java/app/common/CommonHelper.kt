package app.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.webview.WebAppScreen

object CommonHelper {
    /** Screen variant 13; drawn by its job, until then empty. */
    @Composable fun renderThirteen(viewModel: WebAppScreen, composer: Composer, changed: Int) {}
}
