package app.webview

/** Work a deep link leaves for the UI thread, picked by kind (10: the chat channel a sendbird_channel link names); this app
 * holds no chat SDK to open the channel in, so it does nothing. */
class PreviewRunnable(val kind: Int, val screen: WebAppScreen, val value: String) : Runnable {
    /**
     * Returns at once for every kind and value.
     */
    override fun run() {}
}
