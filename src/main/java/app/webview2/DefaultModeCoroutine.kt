/*
 * Runs finishSplash on the host only when mode is exactly "DEFAULT"; any other mode does nothing.
 */
package app.webview2

import app.webview.WebAppScreen
import kotlinx.coroutines.CoroutineScope

class DefaultModeCoroutine(private val mode: String, private val host: WebAppScreen) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (mode == "DEFAULT") {
            finishSplash(host)
        }
    }
}
