/*
 * Holds either a screen or a string with two flags, and starts key dispatch by asking the page
 * whether it defines a key handler.
 */
package app.webview

class KeyEventDispatcher {
    val dataObject: Any
    var ready: Boolean
    var active: Boolean = false

    constructor(dataObject: String, ready: Boolean, active: Boolean) {
        this.ready = ready
        this.dataObject = dataObject
        this.active = active
    }

    /**
     * A screen-backed dispatcher starts with ready true and active false.
     */
    constructor(dataObject: WebAppScreen) {
        this.dataObject = dataObject
        ready = true
    }

    // Asks the page whether it defines handleKeyEvent before dispatching the key
    fun checkKeyHandler(keyCode: Int, key: String) {
        // A dispatcher built with the string constructor throws ClassCastException here.
        val screen = dataObject as WebAppScreen
        screen.webView?.evaluateJavascript(
            "typeof handleKeyEvent === 'function'",
            KeyEventCallback(this, key, keyCode)
        )
    }
}
