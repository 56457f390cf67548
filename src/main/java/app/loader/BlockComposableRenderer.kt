package app.loader

import android.content.Context
import android.webkit.WebView
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.image.StatelessCallback

object BlockComposableRenderer {
    @Suppress("UNCHECKED_CAST")
    private val page = composableLambdaInstance(-1, false, @Composable {
        // Mode 14 builds the WebView that shows the inline page with JavaScript off.
        AndroidView(StatelessCallback(14) as (Context) -> WebView, Modifier.fillMaxSize())
    })

    /** The licence-blocked screen: the "unable to load the app" page, whatever the block type. */
    fun renderBlock(blockType: String, composer: Composer, changed: Int) {
        // Every block type draws the same page.
        page(composer, changed)
    }
}
