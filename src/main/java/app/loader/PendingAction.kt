/*
 * Runnable that NavigationGuard posts to the main looper. Mode 0 clears exitPending to end the
 * double-back window. Any other mode polls the web view's load progress, reposting itself every
 * 100 ms until progress reaches 70.
 */
package app.loader

import android.os.Handler
import android.os.Looper

class PendingAction(val owner: NavigationGuard, val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            0 -> owner.exitPending = false
            else -> {
                // Polls the page load; once far enough, leaves the offline screen
                val host = owner.host
                // Example: at progress 40, retryPending is cleared and another check runs 100 ms
                // later. At 70, pendingUrl and reloadPending are cleared, so a later reloadWebView
                // can start a new reload.
                if (host.webView!!.progress >= 70) {
                    owner.pendingUrl = null
                    val pushClient = host.pushClient
                    val currentRoute = pushClient?.currentBackStackEntry?.destination?.route

                    if (currentRoute == "noInternetScreen") {
                        host.pushClient?.popBackStack()
                    }
                    owner.reloadPending = false
                    return
                }
                owner.retryPending = false
                Handler(Looper.getMainLooper()).postDelayed(
                    PendingAction(owner, 1),
                    100L
                )
            }
        }
    }
}
