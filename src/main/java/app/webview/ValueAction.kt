package app.webview

/** Kind 6: a tap hands the page config to the callback (TapInputHandler); kind 4 (UploadCoroutine) is never run. */
@Suppress("UNCHECKED_CAST")
class ValueAction(val kind: Int, val first: Any?, val second: Any?) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Other kinds do nothing; kind 6 needs second to be a one-argument function.
        if (kind == 6) (second as (Any?) -> Any?)(first)
    }
}
