/*
 * Serves two roles by kind: kind 0 builds a disposable result that releases the ExoPlayer, and any
 * other kind is an AndroidView factory that wraps a full-size SurfaceView in a FrameLayout.
 */
package app.webview2

import android.content.Context
import android.view.SurfaceView
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.DisposableEffectResult
import androidx.media3.exoplayer.ExoPlayer

class SurfaceViewFactory(private val owner: ExoPlayer, private val kind: Int) : Function1<Any?, Any> {
    override fun invoke(it: Any?): Any = when (kind) {
        0 -> {
            // onDispose
            object : DisposableEffectResult {
                override fun dispose() {
                    owner.release()
                }
            }
        }
        else -> {
            // factory
            val context = it as Context
            val frameLayout: ViewGroup = FrameLayout(context)
            val surfaceView = SurfaceView(context)
            val layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            surfaceView.layoutParams = layoutParams
            // PlayerSurfaceCallback gets the same player and receives this holder's surface
            // events.
            surfaceView.holder.addCallback(PlayerSurfaceCallback(owner))
            frameLayout.addView(surfaceView)
            // The FrameLayout, not the SurfaceView, is what AndroidView gets as its root view.
            frameLayout
        }
    }
}
