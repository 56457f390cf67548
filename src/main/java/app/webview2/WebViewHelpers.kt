package app.webview2

import android.content.Context
import android.view.View
import android.webkit.WebView
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.webview.PageSlot
import app.webview.WebAppScreen
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/** When the app's start page was last loaded (WebViewTask kind 2). */
var lastLoadTime = 0L

// Kotlin reads the screen's properties under the getter names its Java-shaped callers use.
internal fun WebAppScreen.getAppConfig() = appConfig
internal fun WebAppScreen.getWebView() = webView

/** The main page's helpers. */
object WebViewHelpers {
    /** A saved page comes back into the web view. */
    fun prepareWebView(screen: WebAppScreen) {
        screen.savedState?.let { screen.webView?.restoreState(it) }
    }

    /** The page's slots follow the config: header, bottom bars and floating button. */
    fun finishWebViewSetup(screen: WebAppScreen) {
        val config = screen.appConfig
        if (config.w2nHeader != null) screen.headerSlot = PageSlot(56.dp, Color(0xFF6200EE))
        if ((config.ADVANCED_BOTTOM_NAVIGATION?.data?.size ?: 0) > 0) screen.bottomBarSlot = PageSlot(56.dp, Color(0xFF03DAC5))
        if ((config.bottomNavigation?.items?.size ?: 0) > 0) screen.footerSlot = PageSlot(56.dp, Color(0xFF018786))
        if ((config.floatingButton?.data?.size ?: 0) > 0) screen.floatingSlot = PageSlot(56.dp, Color(0xFFFF9800))
    }

    @JvmStatic fun clearCache(screen: WebAppScreen) {
        screen.webView?.clearCache(true)
    }

    @JvmStatic fun loadCurrentUrl(webView: WebView, url: String) = webView.loadUrl(url)

    /** Pixels to dp. */
    @JvmStatic fun computeOffset(px: Float, context: Context): Float = px / context.resources.displayMetrics.density
}

/** The page's load progress over the configured maximum, as a bar of the configured height. */
@Composable
fun ProgressIndicator(progress: Int, screen: WebAppScreen) {
    val config = screen.appConfig
    LinearProgressIndicator(
        progress = { progress.toFloat() / (config.maxProgress ?: 100) },
        modifier = Modifier.fillMaxWidth().height((config.progressBarHeight ?: 3).dp),
    )
}

// The sections below belong to features whose content has no code in this app; they draw nothing.
@Composable fun TopSection(screen: WebAppScreen) {}
@Composable fun BottomSection(screen: WebAppScreen) {}
@Composable fun ConsentSection(screen: WebAppScreen) {}
@Composable fun HintSection(screen: WebAppScreen) {}

/** The main screen's set-up: the web view and its add-ons are set up once (webViewInitializer), then the current URL loads. */
@Composable
fun WebAppScreenContent(screen: WebAppScreen) {
    val webViewState = remember { mutableStateOf<Any?>(screen.webView) }
    val loaded = remember { mutableStateOf<Any?>(false) }
    // The banner ad's containers, at the top (WebViewCallback kind 5) and at the bottom, exist before the banner loads.
    if (screen.appConfig.admobAds?.data != null) {
        AndroidView(factory = { app.webview.WebViewCallback(screen, 5)(it) as View })
        AndroidView(factory = { android.widget.FrameLayout(it).also { screen.contentLayout = it } })
    }
    // Set up while composing, so the page below is composed with the slots filled.
    remember(screen) { webViewInitializer(screen) }
    LaunchedEffect(screen) { delayedRefreshContinuation(screen) }
    LaunchedEffect(screen.currentUrl, block = WebViewSetupCoroutine(screen, webViewState, loaded, null) as suspend CoroutineScope.() -> Unit)
    // A focused input stays above the keyboard: each new keyboard height asks the page where the focused input is.
    val keyboardHeight = remember { mutableStateOf(0) }
    remember(screen) {
        screen.rootView.setOnApplyWindowInsetsListener { _, insets ->
            keyboardHeight.value = insets.getInsets(android.view.WindowInsets.Type.ime()).bottom
            insets
        }
    }
    LaunchedEffect(keyboardHeight.value, block = ScrollPositionCoroutine(screen, keyboardHeight, remember { mutableStateOf(0) }, null) as suspend CoroutineScope.() -> Unit)
}

/** The main screen's page: the web view with the slots the config fills and the load progress. */
@Composable
fun ScreenBody(screen: WebAppScreen, bodyState: MutableState<View?>) {
    val progress = screen.loadProgress
    val loading = remember { mutableStateOf(false) }
    val viewClass = remember { mutableStateOf<String?>(null) }
    loading.value = progress.value < (screen.appConfig.maxProgress ?: 100)
    viewClass.value = if (loading.value) "ProgressBar" else null
    WebPageContent(
        PaddingValues(), remember { Ref.FloatRef() }, 0.dp, false, screen, 56.dp, null, LocalContext.current, bodyState, false, 0.dp,
        viewClass, progress, loading, remember { mutableStateOf(false) }, remember { mutableStateOf(true) }, Modifier,
        LocalConfiguration.current, remember { mutableStateOf<Int?>(null) }, remember { mutableStateOf(false) },
    )
}

/** Kind 0: the page is drawn again after the splash. */
class DelayedRunnable(val screen: WebAppScreen, val kind: Int) : Runnable {
    override fun run() {
        screen.webView?.let { it.invalidate(); it.requestLayout() }
    }
}
