package app.webview2

import app.webview.WebAppScreen

class OneTimeResultCallback(val state: WebAppScreen, val mode: String) : W1.T_2 {
    override fun e(status: Int) {
        try {
            // Only status 4 in ONE_TIME mode acts; exceptions are logged, never rethrown.
            if (status == 4 && mode == "ONE_TIME") {
                finishSplash(state)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
