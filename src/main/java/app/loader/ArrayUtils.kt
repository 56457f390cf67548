package app.loader

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.webview.WebAppScreen
import app.webview2.BottomSheetContent

object ArrayUtils {
    /** The in-app update screen: the over-the-air update sheet at the bottom, in its accent colour. */
    @Composable fun renderUpdateSheet(viewModel: WebAppScreen, composer: Composer, changed: Int) {
        // With no over-the-air update data configured, nothing is drawn.
        val data = viewModel.appConfig.OVER_THE_AIR_UPDATE?.data ?: return
        // parseColor accepts #RRGGBB or #AARRGGBB and throws IllegalArgumentException on anything
        // else. A missing colour falls back to black.
        val accent = data.accentColor?.let { Color(android.graphics.Color.parseColor(it)) } ?: Color.Black
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
            Column(Modifier.fillMaxWidth().background(Color.White)) { BottomSheetContent(accent, data, viewModel, viewModel.activity)(this) }
        }
    }
}
