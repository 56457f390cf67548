package app.admob.bridge

import app.js.JavascriptBridge

/** Sends a JSON result back to the page through the bridge it captured. */
class BridgeLambda(private val kind: Int, private val captured: Any?) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        (captured as JavascriptBridge).screen.webView?.evaluateJavascript("window.postMessage($value, '*')", null)
        return Unit
    }
}
