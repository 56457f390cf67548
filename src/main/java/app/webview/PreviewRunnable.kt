package app.webview

/** Work an intent leaves for the UI thread, picked by kind; comes with the intents job. */
class PreviewRunnable(val kind: Int, val screen: WebAppScreen, val value: String) : Runnable {
    override fun run() {}
}
