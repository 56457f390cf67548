/*
 * Calls finishSplash when the player reaches Player.STATE_ENDED (4) in ONE_TIME mode, printing and
 * swallowing any exception.
 */
package app.webview2

import androidx.media3.common.Player
import app.webview.WebAppScreen

class OneTimeResultCallback(val state: WebAppScreen, val mode: String) : Player.Listener {
    override fun onPlaybackStateChanged(status: Int) {
        try {
            if (status == 4 && mode == "ONE_TIME") {
                finishSplash(state)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
