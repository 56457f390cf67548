/*
 * Holds the state of one web-app screen and builds its view tree while it is constructed, so the
 * order of declarations matters. The initializers run top to bottom: they set the system bar
 * colours, create and configure a WebView for the app URL, put it in a container, and register
 * download handling. They then wrap the container in a SwipeLayout inside a root layout sized to
 * the screen, and last they attach the chrome client. Compose state holders such as the config,
 * the current WebView, loading, popup and progress let UI code observe changes. The container's
 * change callback keeps webViewState on its top WebView, popWebView animates back through stacked
 * WebViews, and requestHeaders rebuilds the configured headers on each read.
 */
package app.webview

import android.os.Build
import android.os.Bundle
import android.os.Message
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.animation.DecelerateInterpolator
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import app.admob.bridge.AdBridge
import app.config.AppConfig
import app.download.DownloadBridge
import app.filechooser.ChooserCallback
import app.js.JavascriptBridge
import app.loader.BrowserClient
import app.loader.DownloadCompleteReceiver
import app.loader.DownloadHandler
import app.loader.LoaderHandle
import app.loader.LocationTracker
import app.loader.NavigationGuard
import app.media.MediaSession
import app.permissions.PermissionPrompt
import androidx.navigation.NavHostController
import app.review.ReviewHandle
import app.setup.setupWebView
import app.state.DownloadStore
import app.state.HistoryStore
import app.state.SessionStore
import app.state.TabStore
import app.ui.applySystemBarColors
import app.upload.UploadRequest
import app.webhost.WebMessageHub
import com.google.android.gms.common.j_2
import com.web2native.AppAutoLaunchUtil
import com.web2native.MainActivity
import com.web2native.OrufyConnectHandlerUtil
import com.web2native.R
import com.web2native.web_view.CustomWebViewContainer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import java.util.Locale

/**
 * The activity arrives twice: `activity` serves inflation, resources and context, while
 * `hostActivity` gets the bar colours and the update check. Property initializers and init blocks
 * run in declaration order, so while an init block runs, every property declared below it is still
 * unset.
 */
class WebAppScreen(val activity: MainActivity, @JvmField val hostActivity: MainActivity, appConfigData: AppConfig) {

    var shareSlot: ActionSlot? = null
    var pendingMessage: Message? = null
    var pageTitle: String? = null
    var lastUrl: String? = null
    var downloadSlot: ActionSlot? = null
    var cameraSlot: ActionSlot? = null
    var isErrorShown = false
    var fileSlot: ActionSlot? = null
    var reviewHandle: ReviewHandle? = null
    var geoSlot: ActionSlot? = null
    var permissionSlot: ActionSlot? = null
    var loaderHandle: LoaderHandle? = null
    var printSlot: ActionSlot? = null
    var fullscreenSlot: ActionSlot? = null
    var uploadRequest: UploadRequest? = null
    var videoContainer: FrameLayout? = null
    var scanSlot: ActionSlot? = null
    var fullscreenContainer: FrameLayout? = null
    var fileCallback: ChooserCallback? = null
    var splashHandle: SplashHandle? = null
    var contactSlot: ActionSlot? = null
    var googleApiClient: j_2? = null
    var permissionHandler: PermissionHandler? = null
    var notificationSlot: ActionSlot? = null
    var downloader: FileDownloader? = null
    var paymentSlot: ActionSlot? = null
    var cameraRequest: UploadRequest? = null
    var reviewSlot: ActionSlot? = null
    var orufyConnectHandler: OrufyConnectHandlerUtil? = null
    var imageCallback: ChooserCallback? = null
    var biometricSlot: ActionSlot? = null
    var vibrateSlot: ActionSlot? = null
    var clipboardSlot: ActionSlot? = null
    /**
     * Created with `this` during construction, when the properties declared below are not yet
     * initialized.
     */
    var locationManager = LocationTracker(this)
    var isOffline = false
    var pushClient: NavHostController? = null
    var mediaSession: MediaSession? = null
    var lastErrorCode = 0
    var messageHub: WebMessageHub? = null
    var userAgent: String? = null
    var audioSlot: ActionSlot? = null
    var wasConnected: Boolean? = null
    var videoSlot: ActionSlot? = null
    var imageSlot: ActionSlot? = null
    var sslSlot: ActionSlot? = null
    var savedState: Bundle? = null
    var pendingUrl: String? = null
    var sessionStore: SessionStore? = null
    var dialogSlot: PageSlot? = null
    var popupWebView: WebView? = null
    @JvmField var rootLayout: SwipeLayout? = null
    var popupSlot: PageSlot? = null
    var splashLayout: RelativeLayout? = null
    var errorUrl: String? = null
    var autoLaunchUtil: AppAutoLaunchUtil? = null

    val context: MainActivity = activity
    /**
     * configState is Compose state and appConfig delegates to it, so composables reading appConfig
     * recompose when configState.value is replaced.
     */
    val configState = mutableStateOf(appConfigData)
    val appConfig: AppConfig by configState
    var currentScreen = "splashScreen"
    var pendingAction = ""
    /**
     * Read once at construction, so later config changes do not move it, and `!!` throws
     * NullPointerException when the config has no websiteLink.
     */
    var appUrl: String = appConfig.websiteLink!!
    /**
     * Null until the init block that creates the WebView publishes it; after that, the container's
     * change callback keeps it current.
     */
    val webViewState = mutableStateOf<WebView?>(null)
    val webView: WebView? by webViewState
    val historyStore = HistoryStore()
    /**
     * Lazy, so the manager is built on first use rather than during construction.
     */
    val navigation: AppNavigationManager by lazy { AppNavigationManager(this) }
    var isActive = true
    var isForeground = true
    var isReady = true
    var isBackEnabled = true
    private val appName = activity.applicationInfo
        .loadLabel(activity.packageManager).toString()
    private val deviceInfo by lazy { ActionSlot.deviceInfo(activity) }
    var isFirstPage = true
    var shouldShowLoader = true
    var isOnline = true
    val fileChooserRequestCode = 101
    val cameraRequestCode = 102
    val videoRequestCode = 102
    val locationRequestCode = 103
    val notificationRequestCode = 200
    val updateRequestCode = 1003
    private val snackbarState = mutableStateOf<String?>(null)
    private val promptState = mutableStateOf<String?>(null)
    val jsBridge = JavascriptBridge(this)
    var errorState: ActionSlot? = null
    val isLoadingState = mutableStateOf(false)
    val pendingActions = mutableStateListOf<Any>()
    val dialogState = mutableStateOf<String?>(null)
    /**
     * A main-thread coroutine scope that the CookieSyncer further down also receives.
     */
    val mainScope: CoroutineScope = MainScope()
    var loadedFromIntent = false
    var appKey: String? = null
    /**
     * A getter, so the application context is looked up on every read.
     */
    val appContext: android.content.Context get() = activity.applicationContext
    var fileChooserState: ActionSlot? = null
    val loadingState = LoadingState()
    var downloadManager: DownloadHandler? = null
    var showPermissionBottomSheet = false
    var inAppPurchaseUtil = InAppPurchaseUtil()
    var pendingRoute: String? = null
    var pendingRouteArgs: String? = null
    var backNavigationHandler: BackNavigationHandler? = null
    var contentLayout: ViewGroup? = null
    /** The top banner's inner container (WebViewCallback kind 4), shown and hidden with the bottom one. */
    val offlineView: View? get() = topContainer
    @JvmField var lifecycleHolder: holders.LifecycleHolder? = null
    @JvmField var loader: loading.Loader? = null
    /**
     * An alias of offlineView, which reads topContainer on each access, so both are null until
     * topContainer is assigned.
     */
    val offlineState: View? get() = offlineView
    var isStopped = false
    var tabState: ActionSlot? = null
    var versionState: ActionSlot? = null
    var viewState: ActionSlot? = null
    var imageState: ActionSlot? = null
    var queueState: ActionSlot? = null
    var screenState: ActionSlot? = null
    var scriptInjector: ActionSlot? = null
    var adLoader: ActionSlot? = null
    @JvmField val cacheState = CacheState()
    /** The window's system bars controller. */
    val systemBarsController: androidx.core.view.WindowInsetsControllerCompat? by lazy {
        androidx.core.view.WindowCompat.getInsetsController(activity.window, activity.window.decorView)
    }
    var consentForm: consent.ConsentForm? = null

    init {
        // Apply system bar colours unless the app runs full screen
        if (appConfig.enableFullScreen != true && Build.VERSION.SDK_INT >= 30) {
            // With custom colours on, the configured hex string is used, falling back to white.
            // Otherwise the bar_color resource is formatted and `and 0xFFFFFF` drops its alpha
            // byte, so 0xFF2196F3 becomes "#2196F3".
            val navigationBarColor = if (appConfig.useCustomColors == true) {
                appConfig.systemNavBarColor ?: "#FFFFFF"
            } else {
                String.format("#%06X", activity.getColor(R.color.bar_color) and 0xFFFFFF)
            }
            val statusBarColor = if (appConfig.useCustomColors == true) {
                appConfig.statusBarColor ?: "#FFFFFF"
            } else {
                String.format("#%06X", activity.getColor(R.color.bar_color) and 0xFFFFFF)
            }
            applySystemBarColors(statusBarColor, navigationBarColor, hostActivity, true)
        }
    }

    val browserClient = BrowserClient(this)
    /**
     * Inflated without a parent, and only the container is kept; it is null if the layout has no
     * view with that id.
     */
    val webViewContainer: CustomWebViewContainer? = LayoutInflater.from(activity)
        .inflate(R.layout.web_screen, null).findViewById(R.id.web_view_container)

    init {
        // A view can have only one parent, so the container is detached from its inflated layout;
        // otherwise adding it to the SwipeLayout below would throw IllegalStateException.
        if (webViewContainer?.parent != null) {
            val parent: ViewParent? = webViewContainer?.parent
            (parent as ViewGroup).removeView(webViewContainer)
        }
        // The WebView is configured before it is added to the container and before webViewState is
        // set, so `webView` never exposes an unconfigured instance.
        val view = WebView(activity)
        setupWebView(this, view, appUrl)
        webViewContainer?.addWebView(view, false)
        webViewState.value = view
    }

    val navigationGuard = NavigationGuard(this)
    val tabStore = TabStore()
    val adBridge = AdBridge(this)
    val downloadBridge = DownloadBridge(this)
    private val permissionPrompt = PermissionPrompt(this)
    /**
     * The public handler starts as the PermissionPrompt created just above; being a var, it can be
     * replaced later.
     */
    init { permissionHandler = permissionPrompt }
    val downloadStore = DownloadStore()

    init {
        // Files the page links to, and the system download manager's word that one has finished.
        val handler = DownloadHandler(this)
        downloadManager = handler
        // Registered on the WebView current at construction, which `webView` reads from
        // webViewState.
        webView?.addJavascriptInterface(downloadBridge, DownloadBridge.NAME)
        // Listens for the system download manager's completion broadcast. The handler is shared
        // with downloadManager, so completions reach the same instance that started the downloads.
        androidx.core.content.ContextCompat.registerReceiver(
            activity, DownloadCompleteReceiver(handler, FileNameCallback(ConnectivityWatcher(activity, this, 0))),
            android.content.IntentFilter(android.app.DownloadManager.ACTION_DOWNLOAD_COMPLETE),
            androidx.core.content.ContextCompat.RECEIVER_EXPORTED
        )
    }
    /**
     * True only when the config says true; a null setting leaves pull-to-refresh off.
     */
    var pullToRefreshEnabled = appConfig.pullToRefresh == true

    init {
        // Without this, `webView` would keep pointing at the first WebView after the container
        // switches to another.
        webViewContainer?.setOnWebViewChanged { changed -> webViewState.value = changed }
    }

    /**
     * The generated id gives the root view a unique id, and -1 by -1 means MATCH_PARENT until the
     * init block below replaces it.
     */
    val rootView: WebRootLayout = WebRootLayout(activity).apply {
        id = View.generateViewId()
        layoutParams = LinearLayout.LayoutParams(-1, -1)
    }

    init {
        // Builds rootView → SwipeLayout → container, keeping the SwipeLayout in rootLayout.
        rootView.addView(SwipeLayout(activity).also { rootLayout = it; it.addView(webViewContainer) })
        if (appConfig.IN_APP_UPDATE?.options?.enabled == true) {
            // The second callback reloads the current WebView.
            hostActivity.checkForAppUpdate({ }, { webView?.reload() })
        }
        // Lay the root view out at screen size before it is attached
        val displayMetrics: DisplayMetrics = activity.resources.displayMetrics
        val widthPixels = displayMetrics.widthPixels
        val heightPixels = displayMetrics.heightPixels
        // Replaces the MATCH_PARENT params with exact pixels.
        rootView.layoutParams = ViewGroup.LayoutParams(widthPixels, heightPixels)
        rootView.measure(
            View.MeasureSpec.makeMeasureSpec(widthPixels, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(heightPixels, View.MeasureSpec.EXACTLY)
        )
        // A 1080×2400 display lays out at (0, 0, 1080, 2400), so the container has a real width
        // (which popWebView uses) even before attachment.
        rootView.layout(0, 0, rootView.measuredWidth, rootView.measuredHeight)
    }

    val chromeHandler = WebChromeHandler(this, activity)

    init {
        // Attached last, to the WebView created above, after the view tree is built.
        webView?.webChromeClient = chromeHandler
    }

    /** The config's request headers, resolved for each page load of the screen, which sends them. */
    val requestHeaders: Map<String, String> get() {
        // A null or empty header list yields an empty map.
        val headers = appConfig.headers
        return if ((headers?.size ?: 0) > 0 && headers != null) {
            // Header values naming a device property are replaced by that property
            headers
                .filter { header ->
                    !header.name.isNullOrEmpty() && !header.value.isNullOrEmpty() &&
                        !header.name.isNullOrBlank() && !header.value.isNullOrBlank()
                }
                .associate { header ->
                    val name = header.name
                    var value = header.value
                    // Each whitespace character becomes a hyphen, so "App Id" becomes "App-Id" and
                    // "X  Y" becomes "X--Y".
                    val key = name!!.replace(Regex("\\s"), "-")
                    // Locale.ROOT keeps matching independent of the device language, so "Platform"
                    // matches "platform" everywhere.
                    val placeholder = value!!.lowercase(Locale.ROOT)
                    val info = ActionSlot.deviceInfo(activity)
                    // A value of "device" with model "Pixel 7" gives "Pixel_7", and "platform"
                    // gives "android". Any other value resolves to "".
                    val resolved = when (placeholder) {
                        "language" -> info["language"].toString()
                        "device" -> info["model"].toString().replace(" ", "_", false)
                        "os" -> info["osVersion"].toString()
                        "appid" -> info["appId"].toString()
                        "version" -> info["appVersion"].toString()
                        "platform" -> "android"
                        else -> ""
                    }
                    // Values that name no property resolve blank and are sent as written, e.g.
                    // "Bearer abc" stays unchanged.
                    if (!resolved.isBlank()) {
                        value = resolved
                    }
                    // associate keeps the last pair per key, so a later header whose name maps to
                    // the same key overwrites an earlier one.
                    key to value
                }
        } else emptyMap()
    }

    /**
     * Restores the four flags to true, empties the pending action list and emits 99 then 100 on
     * the hub's events when a hub exists.
     */
    fun resetState() {
        isBackEnabled = true
        isActive = true
        isForeground = true
        isReady = true
        if (pendingActions.isNotEmpty()) {
            pendingActions.clear()
        }
        messageHub?.let { hub ->
            val events = hub.events
            events.tryEmit(99)
            events.tryEmit(100)
        }
    }

    // Slides the top web view out and brings the previous one back
    fun popWebView() {
        val container = webViewContainer
        if (container != null) {
            val webViews = container.webViews
            // With one WebView or none, nothing happens, so the base page is never removed.
            if (webViews.size > 1) {
                val removed = webViews.removeAt(webViews.lastIndex)
                val previous = webViews.last()
                // The previous WebView starts one container width to the left (-1080 for a width
                // of 1080). Added at index 0, it draws beneath the one sliding out.
                previous.translationX = -container.width.toFloat()
                container.addView(previous, 0)
                // The removed WebView slides right over 300 ms and is detached only when the
                // animation ends, so it stays visible while moving.
                removed.animate().translationX(container.width.toFloat()).setDuration(300L)
                    .setInterpolator(DecelerateInterpolator())
                    .withEndAction { container.removeView(removed) }.start()
                previous.animate().translationX(0.0f).setDuration(300L)
                    .setInterpolator(DecelerateInterpolator()).start()
                // Switched at once, not after the animation, so webViewState points at the
                // previous WebView through the change callback right away.
                container.currentWebView = previous
                container.onWebViewChanged?.invoke(previous)
            }
        }
    }

    // The main page's slots, which the configured features fill (app.webview2.WebViewHelpers.finishWebViewSetup).
    var headerSlot: PageSlot? = null
    var bannerSlot: PageSlot? = null
    var footerSlot: PageSlot? = null
    var bottomBarSlot: PageSlot? = null
    var floatingSlot: PageSlot? = null
    var overlaySlot: PageSlot? = null
    var snackbarSlot: PageSlot? = null
    /**
     * Compose state read by the screen's UI; replacing a value triggers recomposition.
     */
    val overlayContent = mutableStateOf<PageSlot?>(null)
    val popupState = PopupState()
    val progressVisible = mutableStateOf(false)
    /** The page's load progress in percent, as the chrome client reports it. */
    val loadProgress = mutableStateOf(0)
    val bodyState = mutableStateOf<View?>(null)
    var showHint = false
    /**
     * Shares mainScope, so its coroutines run on the main thread alongside the screen's own.
     */
    var syncer: CookieSyncer? = CookieSyncer(mainScope)
    @JvmField var currentUrl: String? = null

    /** A tap outside the page's content closes the popup. */
    fun onOutsideClick() {
        // Only hides the popup through its visibility state.
        popupState.isVisible.value = false
    }

    // The add-ons the screen's set-up creates (app.webview2.webViewInitializer) and the banner's containers (WebViewCallback).
    var topContainer: FrameLayout? = null
    var bannerLoader: webapp.AdmobBannerLoader? = null
    @JvmField var webPermission: ActionSlot? = null
    var cookieState: ActionSlot? = null
    var intentState: ActionSlot? = null
    val modalContent = mutableStateOf<ComposeRestartHelper?>(null)
    val isSplashVisible = SplashVisibility()
    /**
     * One mutable boolean holder shared by both callbacks below, so a value set by one is seen by
     * the other.
     */
    private val loadMatched = kotlin.jvm.internal.Ref.BooleanRef()
    /** The page-load hook (the chat's page shown at 100 %) and, on resume, the page's appResumeCallback. */
    internal val pageLoadHook = app.webview2.WebViewCallback(loadMatched, this, 0)
    internal val resumeHook = app.webview2.WebViewCallback(loadMatched, this, 1)
}
