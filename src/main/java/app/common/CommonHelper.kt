package app.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.webview.WebAppScreen

/**
 * renderThirteen has an empty body, so calling it emits no UI.
 */
object CommonHelper {
    /** Screen variant 13: no route of the navigation graph shows it, so it draws nothing. */
    @Composable fun renderThirteen(viewModel: WebAppScreen, composer: Composer, changed: Int) {}
}
