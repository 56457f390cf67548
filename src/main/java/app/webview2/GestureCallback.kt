package app.webview2

import androidx.compose.runtime.MutableState
import app.webview.WebAppScreen

/** A tap outside the page's content closes the popup. */
class GestureCallback(val screen: WebAppScreen, val state: MutableState<Any?>, val kind: Int) : (Any?) -> Unit {
    override fun invoke(offset: Any?) {
        // Every tap closes the popup; neither the offset nor the state decides anything.
        screen.onOutsideClick()
    }
}
