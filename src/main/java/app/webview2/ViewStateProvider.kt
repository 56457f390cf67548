/*
 * Reads or writes a shared MutableState by kind: kind 1 stores the Boolean argument and kind 4
 * stores false, each returning Unit, while the other kinds return the held value as a View or
 * WebView.
 */
package app.webview2

import android.view.View
import android.webkit.WebView
import androidx.compose.runtime.MutableState

class ViewStateProvider(private val state: MutableState<Any?>, private val kind: Int) : Function1<Any, Any?> {
    override fun invoke(newValue: Any): Any? = when (kind) {
        1 -> {
            state.value = (newValue as Boolean?)!!
            Unit
        }
        2 -> {
            (state.value as View?)!!
        }
        3 -> state.value as WebView?
        4 -> {
            state.value = false
            Unit
        }
        else -> (state.value as View?)!!
    }
}
