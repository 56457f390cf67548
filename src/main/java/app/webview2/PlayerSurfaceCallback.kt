/*
 * Binds an ExoPlayer's video output to a SurfaceView holder across the surface lifecycle. The
 * player is cast to ExoPlayerImpl to reach internal methods, so any other implementation throws.
 * Creation and size changes both attach the holder, and creation also asks the audio focus manager
 * for a command and updates play-when-ready with it. Destruction detaches only the holder the
 * player currently holds. A null player makes every callback a no-op.
 */
package app.webview2

import android.view.SurfaceHolder
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.ExoPlayerImpl
import com.google.android.gms.internal.ads.LC

class PlayerSurfaceCallback(val callback: ExoPlayer?) : SurfaceHolder.Callback {
    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        val player = callback
        if (player != null) {
            (player as ExoPlayerImpl).setVideoSurfaceHolder(holder)
        }
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        val player = callback
        if (player != null) {
            (player as ExoPlayerImpl).setVideoSurfaceHolder(holder)
        }
        if (player != null) {
            val impl = player as ExoPlayerImpl
            impl.verifyApplicationThread()
            val focus: LC = impl.audioFocusManager
            impl.verifyApplicationThread()
            val command = focus.c(impl.playbackInfo.playbackState, true)
            // A command of 1 passes 1 as the second argument; any other command passes 2.
            impl.updatePlayWhenReady(command, if (command != 1) 2 else 1, true)
        }
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        val player = callback
        if (player != null) {
            val impl = player as ExoPlayerImpl
            impl.verifyApplicationThread()
            // Detach the output only when it is the surface being destroyed
            if (holder === impl.surfaceHolder) {
                impl.verifyApplicationThread()
                impl.removeSurfaceCallbacks()
                impl.setVideoOutputInternal(null)
                // Reporting a 0 by 0 size follows removing the output, so listeners see the
                // surface is gone.
                impl.maybeNotifySurfaceSizeChanged(0, 0)
            }
        }
    }
}
