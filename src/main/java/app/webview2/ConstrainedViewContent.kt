/*
 * Embeds a player SurfaceView in Compose: a kind 1 SurfaceViewFactory is remembered per ExoPlayer
 * and handed to AndroidView, which fills the box minus the given padding in dp.
 */
package app.webview2

import android.content.Context
import android.view.View
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.exoplayer.ExoPlayer

class ConstrainedViewContent(private val owner: ExoPlayer, private val padding: Float) {
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(box: BoxWithConstraintsScope) {
        // Keyed on owner, so a different player yields a new factory.
        val factory = remember(owner) { SurfaceViewFactory(owner, 1) }
        AndroidView(
            factory = factory as (Context) -> View,
            modifier = Modifier.fillMaxSize().padding(padding.dp)
        )
    }
}
