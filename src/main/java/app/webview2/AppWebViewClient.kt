package app.webview2

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.state.AppStateHolder
import app.tasks.PendingAction
import app.ui.UrlLoader
import app.webview.WebAppScreen
import kotlin.jvm.internal.Ref

/**
 * The fields mean different things per type: for 0 they are the screen, a Context and a
 * MutableState of the tracked sign-in URL; otherwise owner is a string ref, context a WebView and
 * shown a String.
 */
class AppWebViewClient(val owner: Any?, val context: Any?, val shown: Any?, val type: Int) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest): Boolean {
        return when (type) {
            0 -> {
                val context = this.context as Context
                @Suppress("UNCHECKED_CAST")
                val shown = this.shown as MutableState<String>
                val url = request.url.toString()
                val state = owner as WebAppScreen
                // Account, auth and Google links stay out of the main-window path so the sign-in
                // flow below can see them.
                if ((state.appConfig.openLinksInMainWindow == true) && (!url.contains("account")) && (!url.contains(
                        "google"
                    )) && (!url.contains("auth"))
                ) {
                    // Nothing is loaded into the main window while the splash screen is current.
                    if (state.pushClient?.previousBackStackEntry?.destination?.route != "splashScreen") {
                        CookieManager.getInstance().flush()
                        UrlLoader.loadUrl(state, url)
                        state.pushClient?.popBackStack()
                    }
                } else if (url.contains("accounts.google.com")) {
                    // Remembering the sign-in URL lets later redirects away from it be recognised
                    // as the end of the flow.
                    shown.value = url
                } else if ((shown.value.contains("accounts.google.com") && !url.contains(shown.value)) || shown.value == "" && url.contains(
                        "__/auth"
                    ) && url.contains("google") && url.contains("scope")
                ) {
                    if (state.pushClient?.previousBackStackEntry?.destination?.route == "mainScreen") {
                        CookieManager.getInstance().flush()
                        // Clearing shown after an auth redirect lets the next sign-in start fresh.
                        if (state.pushClient?.previousBackStackEntry?.destination?.route == "mainScreen" && url.contains("__/auth")) {
                            if (state.appConfig.enableMultiWindow == true) UrlLoader.loadUrl(
                                state,
                                url
                            )
                            state.pushClient?.popBackStack()
                            shown.value = ""
                        }
                        if (!url.contains("www.googleapis.com") && !url.contains("hd=") && !url.contains(
                                "scope="
                            )
                        ) {
                            // A zero delay still defers the action until after this callback
                            // returns.
                            Handler(Looper.getMainLooper()).postDelayed(
                                PendingAction(
                                    state,
                                    url,
                                    shown,
                                    4
                                ), 0
                            )
                        }
                    }
                }
                // Returning true for handled schemes stops the WebView from loading them itself.
                if (url.startsWith("mailto:")) {
                    try {
                        context.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse(url)))
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // A failed mailto hand-off returns false, so the WebView tries to load the
                        // link itself.
                        return false
                    }
                } else if (!url.startsWith("http") || (state.appConfig.loadExternally == true) && (url.contains(
                        "facebook.com"
                    ) || url.contains("youtube.com"))
                ) {
                    try {
                        // The blocked placeholder is never handed to another app, and no exception
                        // follows from it, so the method still returns true.
                        if (url != "about:blank#blocked") context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    } catch (e: Exception) {
                        // Blob URLs cannot open in another app, so they are loaded back into the
                        // screen instead.
                        if (url.startsWith("truecallersdk")) Toast.makeText(state.context, "Truecaller app not installed", Toast.LENGTH_LONG).show()
                        else if (url.startsWith("blob")) {
                            if (url.startsWith("blob")) UrlLoader.loadUrl(state, url)
                        } else Toast.makeText(state.context, "App failed to load the url", Toast.LENGTH_LONG).show()
                        e.printStackTrace()
                    }
                } else return false
                true
            }
            else -> {
                // Only navigation inside the Drive document viewer is allowed
                if (!request.url.toString().startsWith("https://drive.google.com/viewerng/viewer?embedded=true&url=")) return true
                super.shouldOverrideUrlLoading(view, request)
            }
        }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        when (type) {
            1 -> {
                super.onPageStarted(view, url, favicon)
                if (view != null) {
                    // Any page outside the viewer is stopped and stepped back from, even if
                    // shouldOverrideUrlLoading let it through.
                    if (view.url != null && !view.url!!.startsWith("https://drive.google.com/viewerng/viewer?embedded=true&url=")) {
                        view.stopLoading()
                        if (view.canGoBack()) view.goBack()
                    }
                }
                @Suppress("UNCHECKED_CAST")
                (owner as Ref.ObjectRef<String>).element = url.toString()
            }
            else -> super.onPageStarted(view, url, favicon)
        }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        when (type) {
            0 -> {
                val used: Boolean
                val binding = owner as WebAppScreen
                if (url == null) used = false
                else {
                    val domains = ArrayList<String>()
                    if (binding.appConfig?.multiWindowSupport != null) binding.appConfig?.multiWindowSupport?.domains?.forEach { entry -> entry.pattern?.let { domains.add(it) } }
                    // An empty domain list never matches, so a screen without multi-window
                    // settings is never popped here.
                    used = domains.isNotEmpty() && AppStateHolder.indexOfMatch(url, domains) != -1
                }
                if (used && (binding.pushClient?.previousBackStackEntry?.destination?.route == "mainScreen")) {
                    if (binding.appConfig?.multiWindowSupport?.reloadOnReturn == true) {
                        binding.webView?.reload()
                    }
                    binding.pushClient?.popBackStack()
                }
            }
            else -> {
                super.onPageFinished(view, url)
                // An empty stored URL means no page start was recorded, so the app request is
                // made.
                if ((owner as Ref.ObjectRef<*>).element == "") requestApp(context as WebView, shown as String)
            }
        }
    }
}
