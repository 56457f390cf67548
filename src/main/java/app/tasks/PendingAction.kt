package app.tasks

import androidx.compose.runtime.MutableState
import app.ui.UrlLoader
import app.webview.WebAppScreen

/** Ends a sign-in done in a popup (kind 4): the main window loads where it went, the popup closes, the next sign-in starts fresh. */
class PendingAction(val screen: WebAppScreen, val url: String, val signInUrl: MutableState<String>, val kind: Int) : Runnable {
    override fun run() {
        UrlLoader.loadUrl(screen, url)
        screen.pushClient?.popBackStack()
        signInUrl.value = ""
    }
}
