/*
 * Handles the string a web view script returns and decides from it whether to scroll the page
 * clear of an open keyboard.
 */
package app.webview2

import android.view.View
import android.webkit.ValueCallback
import androidx.compose.runtime.MutableState
import app.webview.WebAppScreen

/**
 * Scrolls the web view by the keyboard height once the focused element's reported bottom passes 500.
 */
class ScrollValueCallback(
    val state: WebAppScreen,
    val keyboardHeightState: MutableState<Int>,
    val closedHeightState: MutableState<Int>
) : ValueCallback<String> {

    override fun onReceiveValue(value: String?) {
        // A null result throws here.
        val scriptResult = value!!
        val scrollVal = try {
            scriptResult.toFloatOrNull()
        } catch (e: NumberFormatException) {
            null
        }
        // Text that is not a number becomes -1 and is never scrolled for. For example, "480" with
        // a 40 header height gives 520, which passes 500.
        var heightValue: Float = scrollVal ?: -1.0f
        if (heightValue > 0f) {
            heightValue += state.headerSlot?.height?.value ?: 0f
        }
        // The keyboard counts as open while its height differs from the closed height.
        if (heightValue > 500f && keyboardHeightState.value != closedHeightState.value) {
            val webView = state.getWebView()!!
            // A hidden web view is left unscrolled.
            if (webView.visibility == View.VISIBLE) {
                state.getWebView()!!.scrollBy(0, keyboardHeightState.value)
            }
        }
    }
}
