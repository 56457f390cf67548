package app.js

import android.webkit.ValueCallback
import app.webview.WebAppScreen

/** Calls the page's appResumeCallback when the page says it has one. */
class WebViewCallbackJs(val screen: WebAppScreen) : ValueCallback<String> {
    /**
     * evaluateJavascript hands back a JSON-encoded result. Only a boolean true arrives as "true";
     * the string "true" arrives as "\"true\"" and does nothing.
     */
    override fun onReceiveValue(value: String?) {
        if (value == "true") screen.webView?.evaluateJavascript("appResumeCallback()", null)
    }
}
