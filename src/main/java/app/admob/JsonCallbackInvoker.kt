/*
 * Forwards a JSONObject to manager.bridgeCallback, cast to BridgeLambda, and returns Unit.
 */
package app.admob

import ads.AdManager
import app.admob.bridge.BridgeLambda
import org.json.JSONObject

class JsonCallbackInvoker : (Any?) -> Any? {
    /**
     * Set from the constructor's showWhich. Each of the four branches makes the same call, so mode
     * does not change the result.
     */
    private var mode = 0
    private lateinit var manager: AdManager

    constructor(manager: AdManager, showWhich: Int) {
        this.mode = showWhich
        this.manager = manager
    }

    /**
     * value must be a JSONObject; any other value makes the cast throw.
     */
    override fun invoke(value: Any?): Any? {
        when (mode) {
            0 -> {
                (manager.bridgeCallback as BridgeLambda).invoke(value as JSONObject)
            }
            1 -> {
                (manager.bridgeCallback as
                        BridgeLambda).invoke(value as JSONObject)
            }
            2 -> {
                (manager.bridgeCallback as
                        BridgeLambda).invoke(value as JSONObject)
            }
            else -> {
                (manager.bridgeCallback as
                        BridgeLambda).invoke(value as JSONObject)
            }
        }

        return Unit

    }

}
