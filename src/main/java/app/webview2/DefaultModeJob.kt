/*
 * Calls finishSplash only when mode is exactly DEFAULT; any other mode does nothing.
 */
package app.webview2

import app.webview.WebAppScreen

class DefaultModeJob(val mode: String, val state: WebAppScreen) {
    fun run() {
        if (mode == "DEFAULT") {
            finishSplash(state)
        }
    }
}
