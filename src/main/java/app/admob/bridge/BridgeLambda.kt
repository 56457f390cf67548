package app.admob.bridge

import app.webview.InstallReferrerConnector
import app.webview.WebAppHost
import org.json.JSONObject

/** Kind 5 loads the referrer's target URL in the connector's web view; other kinds send a JSON result back to the page through the bridge they captured. */
class BridgeLambda(private val kind: Int, private val captured: Any?) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        // The captured object must match the kind, or the cast throws ClassCastException.
        when (kind) {
            5 -> (captured as InstallReferrerConnector).state.webView?.loadUrl(value as String)
            else -> (captured as WebAppHost).reply(value as JSONObject)
        }
        // Unit is returned whatever the kind.
        return Unit
    }
}
