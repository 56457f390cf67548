package app.loader

import Y2.u_2
import android.net.ConnectivityManager
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import app.ui.JsonUtils
import app.webview.AppViewModel

class NavigationGuard(val host: AppViewModel) {
    var exitPending: Boolean = false
    var reloadPending: Boolean = false
    var pendingUrl: String? = null
    var retryPending: Boolean = false

    /**
     * Offline: exits at once, or on a second press within two seconds when double back is allowed.
     * Online: an empty current URL pops navigation, otherwise reloads.
     */
    fun onBackPressed() {
        if (!isOnline()) {
            if (host.getAppConfig()!!.allowDoubleBack == true) {
                val host = this.host
                // Second press inside the window closes the task; the toast and timer below still
                // run, which is harmless once finishing.
                if (this.exitPending) {
                    host.activity.finishAndRemoveTask()
                    this.host.activity.finish()
                }
                this.exitPending = true
                Toast.makeText(this.host.contextActivity, this.host.getAppConfig()!!.doubleBackText, 0)
                    .show()
                // Clears exitPending after two seconds, so presses further apart each just show
                // the toast.
                Handler(Looper.getMainLooper()).postDelayed(
                    PendingAction(this, 0),
                    2000L
                )
                return
            }
            this.host.activity.finishAndRemoveTask()
            this.host.activity.finish()
            return
        }
        val host2 = this.host
        // An empty URL marks that a reload already happened, so a second back press navigates
        // instead of reloading again.
        if ((if (host2.jsInterfaceHost.currentUrl == "") 1 else 0) != 0) {
            host2.pushClient?.c()
            return
        }
        host2.jsInterfaceHost.currentUrl = ""
        reloadWebView()
    }

    fun isOnline(): Boolean {
        val host = this.host
        // Uses the deprecated activeNetworkInfo; null means no network.
        val activeNetworkInfo = (host.contextActivity.getSystemService("connectivity") as ConnectivityManager).activeNetworkInfo
        var loadUrl = true
        // Skipped entirely on splash or with no route, falling through to the plain network check.
        if ((host.getAppConfig()?.noInternetData != null) && (host.getAppConfig()!!.noInternet == true)) {
            val pushClient = host.pushClient
            val currentRoute = (if (pushClient != null) pushClient.b.f() else null)
                ?.o?.e as String?
            if ((currentRoute != "splashScreen") && !(host.pushClient?.b?.f()?.o?.e as String?).isNullOrEmpty()) {
                // A current URL listed in the error codes skips the offline check
                if (host.getAppConfig()!!.byPassErrorCodes != null) {
                    val list = q8.b_2.T(*host.getAppConfig()!!.errorCodes!!)
                    loadUrl = !list.contains(host.jsInterfaceHost.currentUrl)
                }
                if (loadUrl && activeNetworkInfo == null) {
                    if (!this.retryPending) {
                        showNoInternetScreen()
                        return false
                    }
                    return false
                }
            }
        }
        // With noInternet explicitly false the app counts as online even with no network; null
        // noInternet leaves only the network result.
        return (activeNetworkInfo != null) || host.getAppConfig()!!.noInternet == false
    }

    fun reloadWebView() {
        if (isOnline()) {
            // reloadPending blocks overlapping reloads until PendingAction sees 70% progress and
            // clears it.
            if (!this.reloadPending) {
                this.reloadPending = true
                val host = this.host
                val webView = host.getWebView()
                if (webView != null) {
                    webView.reload()
                }
                // Reloads the current page when known, otherwise falls back to the configured
                // website link.
                JsonUtils.loadUrl(host, if (host.getWebView()?.url != null) host.getWebView()!!.url!! else host.getAppConfig()!!.websiteLink!!)
            }
            this.retryPending = false
            Handler(Looper.getMainLooper()).postDelayed(
                PendingAction(this, 1),
                100L
            )
        }
    }

    fun showNoInternetScreen() {
        if ((host.getAppConfig()!!.enableDefaultNoInternetScreen == true) && (host.getAppConfig()!!.noInternet == true)) {
            val host = this.host
            val pushClient = host.pushClient
            val currentRoute = (if (pushClient != null) pushClient.b.f() else null)
                ?.o?.e as String?
            if ((currentRoute != "splashScreen") && !(host.pushClient?.b?.f()?.o?.e as String?).isNullOrEmpty()) {
                if ((host.getAppConfig()?.noInternetData != null) && !this.retryPending) {
                    // Set before navigating so repeated calls do not push the offline screen
                    // twice.
                    this.retryPending = true
                    // While online, only a pending URL listed in the error codes leads to the offline screen
                    if (isOnline()) {
                        val host2 = this.host
                        // Online with no error code list means the offline screen is never shown.
                        val byPassErrorCodes = host2.getAppConfig()!!.errorCodes ?: return
                        val list = q8.b_2.T(*byPassErrorCodes)
                        if (!list.contains(this.pendingUrl)) {
                            return
                        }
                    }
                    host.pushClient?.let { u_2.b(it, "noInternetScreen") }
                }
            }
        }
    }
}
