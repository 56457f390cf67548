package app.loader

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.webview.WebAppScreen

object ArrayUtils {
    /** The in-app update screen; drawn by its route's job, until then empty. */
    @Composable fun renderPreview(viewModel: WebAppScreen, composer: Composer, changed: Int) {}
}
