package app.webview

import android.webkit.ValueCallback
import com.web2native.MainActivity

/**
 * Callback for evaluateJavascript; the value arrives as a JSON-encoded string, so a boolean true
 * is the literal text "true".
 */
class EvaluateCallback(
    val activity: MainActivity,
    val script: String
) : ValueCallback<String> {
    override fun onReceiveValue(value: String) {
        // Runs the script only when the previous check evaluated to true
        if ("true" == value) {
            val screen = activity.webScreen
            screen.webView?.evaluateJavascript(script,null)
        }
    }

}
