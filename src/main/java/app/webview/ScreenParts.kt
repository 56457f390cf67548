package app.webview

import android.content.Context
import android.widget.FrameLayout
import androidx.compose.runtime.mutableStateOf
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import app.config.AppConfig
import com.web2native.MainActivity

/** The screen's state and the screen itself are one thing. */
typealias AppViewModel = WebAppScreen

/** The layout the screen's web view container sits in. */
class WebRootLayout(context: Context) : FrameLayout(context)

/** The web views' chrome client: a page's new window opens as the popup screen, whose links go to the main window. */
class WebChromeHandler(val screen: WebAppScreen, val activity: MainActivity) : android.webkit.WebChromeClient() {
    /**
     * Returning true tells the web view a window was made; resultMsg must carry the new view when
     * it is sent.
     */
    override fun onCreateWindow(view: android.webkit.WebView, isDialog: Boolean, isUserGesture: Boolean, resultMsg: android.os.Message): Boolean {
        // A fresh view with default settings: only scripts are turned on, and no bridge is added.
        val popup = android.webkit.WebView(activity)
        popup.settings.javaScriptEnabled = true
        popup.webViewClient = app.webview2.AppWebViewClient(screen, activity, mutableStateOf(""), 0)
        // The latest popup replaces any earlier one on the screen.
        screen.popupWebView = popup
        (resultMsg.obj as android.webkit.WebView.WebViewTransport).webView = popup
        // The transport must hold the popup before sendToTarget, or window.open gets no view.
        resultMsg.sendToTarget()
        // With no pushClient the popup is made but no screen shows it.
        screen.pushClient?.navigate("externalUrlsForLogin")
        return true
    }

    /**
     * A page's file input: the picker opens for the media it accepts (for a multiple input, one that takes several files),
     * and its answer goes to filePathCallback.
     */
    override fun onShowFileChooser(webView: android.webkit.WebView, filePathCallback: android.webkit.ValueCallback<Array<android.net.Uri>>,
                                   params: FileChooserParams): Boolean {
        // Each chooser replaces the kept callback; the callback must get a value, even null,
        // before the page's input opens a picker again.
        screen.browserClient.filePathCallback = filePathCallback
        // Blank accept types are dropped; none left means images and videos.
        val types = params.acceptTypes.filter { it.isNotBlank() }
        val images = androidx.compose.runtime.mutableStateOf(types.isEmpty() || types.any { it.startsWith("image") })
        val videos = androidx.compose.runtime.mutableStateOf(types.isEmpty() || types.any { it.startsWith("video") })
        if (params.mode == FileChooserParams.MODE_OPEN_MULTIPLE) {
            screen.browserClient.multipleLauncher.launch(if (images.value == videos.value) "*/*" else if (images.value) "image/*" else "video/*")
        } else app.webview2.FilePickerAction(screen, screen.mainScope, g7.b_2(), androidx.compose.runtime.mutableStateOf(false), images, videos, null).invoke()
        // true: the app now owns the callback.
        return true
    }

    /** The page's load progress drives the main page's progress indicator. */
    override fun onProgressChanged(view: android.webkit.WebView, newProgress: Int) {
        // newProgress runs from 0 to 100.
        screen.loadProgress.value = newProgress
        WebViewCallback(screen, 9)(newProgress)
        // The page-load hook needs the chat's handler.
        if (screen.orufyConnectHandler != null) screen.pageLoadHook(newProgress)
    }

    /** A page's location request waits for the GPS prompt when it shows; otherwise the app's location permission answers it. */
    override fun onGeolocationPermissionsShowPrompt(origin: String, callback: android.webkit.GeolocationPermissions.Callback) {
        val location = screen.locationManager
        // Origin and callback are stored before checkLocation, so the settings round trip in
        // LocationTracker can answer them.
        location.geolocationOrigin = origin
        location.geolocationCallback = callback
        location.prompt.checkLocation()
        // When the prompt did not become active, the page is answered at once; otherwise the
        // return from settings answers it.
        if (!location.prompt.active) callback.invoke(origin, app.admob.bridge.LocationPrompt.hasLocationPermission(activity), false)
    }
}

/** Moves between the screen's pages; its members come with the navigation job. */
class AppNavigationManager(val screen: WebAppScreen)

/** The splash views' handle; its members come with the splash job. */
class SplashHandle

/** Asks for the runtime permission a page link names. */
interface PermissionHandler {
    fun requestPermission(uri: String, fromPage: Boolean)
}

/** The page's own back handling, used when custom back handling is configured. */
interface BackNavigationHandler {
    fun handleBack(screen: WebAppScreen)
    fun beforeGoBack()
}

/** A file download in progress; its members come with the downloads job. */
class FileDownloader

/** Whether the page's popup shows. */
class PopupState {
    val isVisible = mutableStateOf(false)
}

/** Whether the screen's loading has finished. */
class LoadingState {
    val finished = kotlinx.coroutines.flow.MutableStateFlow(false)
}

/** In-app purchases, through the store's billing client. */
class InAppPurchaseUtil {
    /** Whether the product was bought. */
    fun isPaid(productId: String) = com.android.billingclient.api.BillingClient.isPurchased(productId)
}

/** A part of the main page that a configured feature fills: [draw] draws the feature's config at the slot's place, [height] high. */
class PageSlot(val height: androidx.compose.ui.unit.Dp, val draw: @androidx.compose.runtime.Composable PageSlot.() -> Unit) {
    /**
     * Every part runs the slot's draw() first; only Header adds its content after it.
     */
    @androidx.compose.runtime.Composable
    fun Header(content: @androidx.compose.runtime.Composable () -> Unit) = Bar(content)
    @androidx.compose.runtime.Composable fun Banner() = Bar {}
    @androidx.compose.runtime.Composable fun Footer() = Bar {}
    @androidx.compose.runtime.Composable fun BottomBar() = Bar {}
    @androidx.compose.runtime.Composable fun FloatingContent() = Bar {}
    @androidx.compose.runtime.Composable fun Overlay() = Bar {}
    @androidx.compose.runtime.Composable fun Content() = Bar {}
    @androidx.compose.runtime.Composable fun Snackbar() = Bar {}
    @androidx.compose.runtime.Composable fun Dialog() = Bar {}
    @androidx.compose.runtime.Composable fun Popup(context: Context) = Bar {}

    @androidx.compose.runtime.Composable
    private fun Bar(content: @androidx.compose.runtime.Composable () -> Unit) {
        // draw runs with this PageSlot as receiver.
        draw()
        content()
    }
}

/** Keeps the configured domains' cookies: sync sets each domain's cookies (those its keys name, or all) again to expire
 * the configured days from now, then flushes them to storage. */
class CookieSyncer(val scope: kotlinx.coroutines.CoroutineScope) {
    /**
     * days must parse as a Long, or toLong throws NumberFormatException.
     */
    suspend fun sync(days: String, domains: List<app.config.CookieDomain>) {
        val cookies = android.webkit.CookieManager.getInstance()
        // E.g. days "30" gives an Expires 30 days ahead, formatted in RFC 1123 as GMT.
        val expires = java.time.format.DateTimeFormatter.RFC_1123_DATE_TIME.format(java.time.ZonedDateTime.now(java.time.ZoneOffset.UTC).plusDays(days.toLong()))
        for (entry in domains) {
            val url = entry.domain?.let { if ("://" in it) it else "https://$it" } ?: continue
            // getCookie gives "a=1; b=2", split into the trimmed pairs a=1 and b=2; no cookies
            // means no pairs.
            for (cookie in cookies.getCookie(url)?.split(";").orEmpty().map { it.trim() }) {
                // Null keys keep every cookie; a listed key must equal the cookie's name exactly.
                if (entry.keys?.contains(cookie.substringBefore("=")) != false) cookies.setCookie(url, "$cookie; Expires=$expires")
            }
        }
        // flush writes the cookies to storage now instead of at the web view's own sync.
        cookies.flush()
    }
}

/** Whether the connect service's page has been shown on a finished load (app.webview2.WebViewCallback). */
class SplashVisibility {
    val shown = mutableStateOf(false)
    fun resetState() { shown.value = false }
}

/**
 * With no IAP_LAUNCH_ACTIVITY items, none() is true, so an enabled purchase is always required.
 */
object MediaSessionUtil {
    /** Whether the app asks for a purchase before the main screen: IN_APP_PURCHASE enabled and none of the purchase screen's products bought. */
    fun isPurchaseRequired(screen: WebAppScreen) = screen.appConfig.IN_APP_PURCHASE?.enable == true &&
        screen.appConfig.IAP_LAUNCH_ACTIVITY?.data?.items.orEmpty().none { screen.inAppPurchaseUtil.isPaid((it as? kotlinx.serialization.json.JsonPrimitive)?.content ?: it.toString()) }
}
