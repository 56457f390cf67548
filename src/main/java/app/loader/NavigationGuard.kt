/*
 * Handles back presses, the offline check and web view reloads for one AppViewModel host.
 * onBackPressed asks isOnline, and isOnline can send the app to noInternetScreen through
 * showNoInternetScreen. reloadWebView starts a reload, then hands off to PendingAction, which
 * polls page progress on the main looper. The four flags are shared with PendingAction, which
 * clears them from those timers. They stop a second exit toast, a second reload or a repeated
 * offline navigation.
 */
package app.loader

import android.content.Context
import android.net.ConnectivityManager
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import app.ui.JsonUtils
import app.webview.AppViewModel

class NavigationGuard(val host: AppViewModel) {
    /**
     * Set by the first offline back press; PendingAction mode 0 clears it after 2000 ms, so a
     * second press inside that window exits.
     */
    var exitPending: Boolean = false
    /**
     * True from the start of a reload until PendingAction sees progress of at least 70; further
     * reloads are skipped meanwhile.
     */
    var reloadPending: Boolean = false
    var pendingUrl: String? = null
    /**
     * Set before showNoInternetScreen calls isOnline, so that nested check returns false without
     * navigating again.
     */
    var retryPending: Boolean = false
    /** The page URL the back handling and the offline check go by: the last page loaded (BrowserClient), "" once back reloaded it. */
    var currentUrl: String? = null

    /** Whether the page's host can be reached. */
    fun isAvailable() = isOnline()

    /**
     * When online, presses alternate. Example: currentUrl "a/b" is cleared to "" and the page
     * reloads. The next press finds "" and pops the navigation back stack.
     */
    fun onBackPressed() {
        if (!isOnline()) {
            if (host.appConfig!!.allowDoubleBack == true) {
                val host = this.host
                // Second press inside the window closes the task.
                if (this.exitPending) {
                    host.activity.finishAndRemoveTask()
                    this.host.activity.finish()
                    return
                }
                this.exitPending = true
                Toast.makeText(this.host.context, this.host.appConfig!!.doubleBackText, Toast.LENGTH_SHORT)
                    .show()
                Handler(Looper.getMainLooper()).postDelayed(
                    PendingAction(this, 0),
                    2000L
                )
                return
            }
            // Without double-back enabled, one offline press closes the task.
            this.host.activity.finishAndRemoveTask()
            this.host.activity.finish()
            return
        }
        val host2 = this.host
        if (host2.navigationGuard.currentUrl == "") {
            host2.pushClient?.popBackStack()
            return
        }
        host2.navigationGuard.currentUrl = ""
        reloadWebView()
    }

    /**
     * Returns true when a network is active or the noInternet flag is false. Example: with
     * noInternet false and no network, the result is still true. The offline screen is only
     * considered when the feature and its data are configured and a non-splash route is showing.
     */
    fun isOnline(): Boolean {
        val host = this.host
        val activeNetworkInfo = (host.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
        var loadUrl = true
        if ((host.appConfig?.noInternetData != null) && (host.appConfig!!.noInternet == true)) {
            val pushClient = host.pushClient
            val currentRoute = pushClient?.currentBackStackEntry?.destination?.route
            if ((currentRoute != "splashScreen") && !host.pushClient?.currentBackStackEntry?.destination?.route.isNullOrEmpty()) {
                // A current URL listed in the bypass list skips the offline check
                if (host.appConfig!!.byPassErrorCodes != null) {
                    val list = listOf(*host.appConfig!!.byPassErrorCodes!!)
                    loadUrl = !list.contains(host.navigationGuard.currentUrl)
                }
                // With retryPending already set, the method reports offline without navigating,
                // which ends the recursion from showNoInternetScreen.
                if (loadUrl && activeNetworkInfo == null) {
                    if (!this.retryPending) {
                        showNoInternetScreen()
                        return false
                    }
                    return false
                }
            }
        }
        return (activeNetworkInfo != null) || host.appConfig!!.noInternet == false
    }

    /**
     * Does nothing offline. Otherwise it reloads once per pending cycle, falling back to
     * websiteLink when the web view has no URL. It always restarts the 100 ms progress poll.
     */
    fun reloadWebView() {
        if (isOnline()) {
            if (!this.reloadPending) {
                this.reloadPending = true
                val host = this.host
                val webView = host.webView
                if (webView != null) {
                    webView.reload()
                }
                JsonUtils.loadUrl(host, if (host.webView?.url != null) host.webView!!.url!! else host.appConfig!!.websiteLink!!)
            }
            this.retryPending = false
            Handler(Looper.getMainLooper()).postDelayed(
                PendingAction(this, 1),
                100L
            )
        }
    }

    /**
     * Navigates to noInternetScreen at most once per retry cycle. The splash route and an empty
     * back stack are excluded.
     */
    fun showNoInternetScreen() {
        if ((host.appConfig!!.enableDefaultNoInternetScreen == true) && (host.appConfig!!.noInternet == true)) {
            val host = this.host
            val pushClient = host.pushClient
            val currentRoute = pushClient?.currentBackStackEntry?.destination?.route
            if ((currentRoute != "splashScreen") && !host.pushClient?.currentBackStackEntry?.destination?.route.isNullOrEmpty()) {
                if ((host.appConfig?.noInternetData != null) && !this.retryPending) {
                    this.retryPending = true
                    // While online, only a pending URL listed in the error codes leads to the offline screen
                    if (isOnline()) {
                        val host2 = this.host
                        val errorCodes = host2.appConfig!!.errorCodes ?: return
                        val list = listOf(*errorCodes)
                        if (!list.contains(this.pendingUrl)) {
                            return
                        }
                    }
                    host.pushClient?.navigate("noInternetScreen")
                }
            }
        }
    }
}
