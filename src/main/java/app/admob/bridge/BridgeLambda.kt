package app.admob.bridge

import app.webview.WebAppHost
import org.json.JSONObject

/** Sends a JSON result back to the page through the bridge it captured. */
class BridgeLambda(private val kind: Int, private val captured: Any?) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        (captured as WebAppHost).reply(value as JSONObject)
        return Unit
    }
}
