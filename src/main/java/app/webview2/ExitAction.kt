/*
 * Handles a back or exit press for a WebAppScreen, with type choosing the action and how the
 * mutable item is read. Types 0 and 3 step back in the held WebView's history, or pop the screen
 * when it has none. Type 1 runs a ScreenCommand and type 2 defers to the navigation guard. Type 4
 * and any other value close the activity and its task, and with allowDoubleBack they need two
 * presses. In that case item is a Boolean flag and a RefreshTimeoutTask is scheduled 2000 ms
 * later.
 */
package app.webview2

import android.os.Handler
import android.os.Looper
import android.webkit.WebView
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.webview.ScreenCommand
import app.webview.WebAppScreen

class ExitAction(val state: WebAppScreen,
                 val item: MutableState<Any?>,
                 val type: Int) : () -> Unit {

    /**
     * Secondary constructor that takes the item first; it only reorders the arguments.
     */
    constructor(item: MutableState<Any?>, state: WebAppScreen, type: Int) : this(state, item, type)

    override fun invoke() {
        when (type) {
            0 -> {
                // A null WebView makes the press do nothing, and the screen is not popped.
                val webView = item.value as WebView?
                if (webView != null) {
                    if (webView.canGoBack()) webView.goBack()
                    else state.pushClient?.popBackStack()
                }
            }

            // Type 1: item must hold a ScreenCommand or the cast throws; type 2 is the offline screen's back.
            1 -> (item.value as ScreenCommand).execute(state)
            2 -> state.navigationGuard.onBackPressed()
            3 -> {
                val webView = item.value as WebView?
                if (webView != null) {
                    if (webView.canGoBack()) webView.goBack()
                    else state.pushClient?.popBackStack()
                }
            }

            4 -> {
                val config = state.appConfig
                val activity = state.activity
                val mDoubleBackToExitPressedOnce = item
                // item must hold a non-null Boolean here or the cast throws. Trace: the first
                // press sets it to true and shows doubleBackText, and a second press before the
                // scheduled task runs finishes the activity.
                if (config.allowDoubleBack == true) {
                    // A second back press within the delay closes the app
                    if (mDoubleBackToExitPressedOnce.value as Boolean) {
                        activity.finishAndRemoveTask()
                        activity.finish()
                        return
                    }
                    // The delayed task below resets the flag, so two presses must land within 2000 ms.
                    mDoubleBackToExitPressedOnce.value = true
                    Toast.makeText(
                        state.context,
                        state.appConfig.doubleBackText,
                        Toast.LENGTH_SHORT
                    ).show()
                    Handler(Looper.getMainLooper()).postDelayed(RefreshTimeoutTask(mDoubleBackToExitPressedOnce, 2), 2000)
                } else {
                    // Without allowDoubleBack, a single press closes the activity and removes its
                    // task.
                    activity.finishAndRemoveTask()
                    activity.finish()
                }
            }

            else -> {
                // Same double-back exit as type 4; only the RefreshTimeoutTask kind differs, 3
                // instead of 2.
                val config = state.appConfig
                val activity = state.activity
                val mDoubleBackToExitPressedOnce = item
                if (config.allowDoubleBack == true) {
                    if (mDoubleBackToExitPressedOnce.value as Boolean) {
                        activity.finishAndRemoveTask()
                        activity.finish()
                        return
                    }
                    mDoubleBackToExitPressedOnce.value = true
                    Toast.makeText(
                        state.context,
                        state.appConfig.doubleBackText,
                        Toast.LENGTH_SHORT
                    ).show()
                    Handler(Looper.getMainLooper()).postDelayed(RefreshTimeoutTask(mDoubleBackToExitPressedOnce, 3), 2000)
                } else {
                    activity.finishAndRemoveTask()
                    activity.finish()
                }
            }
        }
    }
}
