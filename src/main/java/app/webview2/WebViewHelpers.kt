package app.webview2

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import app.config.SplashConfig2
import com.web2native.MainActivity
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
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
        // Without a saved state, or before a web view exists, nothing is restored.
        screen.savedState?.let { screen.webView?.restoreState(it) }
    }

    /** The page's slots follow the config: header, bottom bars and floating button. */
    fun finishWebViewSetup(screen: WebAppScreen) {
        val config = screen.appConfig
        // Each slot is set only when its config has entries. Otherwise the slot keeps whatever
        // value it had.
        config.w2nHeader?.data?.takeIf { it.isNotEmpty() }?.let { screen.headerSlot = PageSlot(56.dp) { HeaderBar(it) } }
        // Only the first entry of the advanced bottom navigation is drawn.
        config.ADVANCED_BOTTOM_NAVIGATION?.data?.firstOrNull()?.let { screen.bottomBarSlot = PageSlot(56.dp) { RichBottomBar(it) } }
        config.bottomNavigation?.items?.takeIf { it.isNotEmpty() }?.let { screen.footerSlot = PageSlot(56.dp) { FooterBar(screen, it) } }
        // Missing floating button data counts as size 0, so no slot is set.
        if ((config.floatingButton?.data?.size ?: 0) > 0) screen.floatingSlot = PageSlot(56.dp) { FloatingButton() }
    }

    @JvmStatic fun clearCache(screen: WebAppScreen) {
        // The true argument clears the disk cache files as well as the memory cache.
        screen.webView?.clearCache(true)
    }

    @JvmStatic fun loadCurrentUrl(webView: WebView, url: String) = webView.loadUrl(url)

    /** A dp value, boxed for Java (ScrollOffsetCoroutine). */
    @JvmStatic fun dp(value: Float): Any = value.dp

    /** Pixels to dp. */
    @JvmStatic fun computeOffset(px: Float, context: Context): Float = px / context.resources.displayMetrics.density

    /** A full screen's content padding. */
    fun screenModifier(modifier: Modifier): Modifier = modifier.padding(24.dp)

    /** The screen's sign, dark on a light [color], light on a dark one. */
    @Composable
    fun SplashLogo(color: String) {
        Icon(Icons.Filled.Warning, null, Modifier.size(96.dp), tint = contentColor(color))
    }

    /** The screen's texts: the first [count] of [urls] (all when null), the first as the title. */
    @Composable
    fun ArrangeItems(urls: List<String>, count: Int?) {
        // A count above the list size takes the whole list, and a negative count throws
        // IllegalArgumentException. For example, three texts with count 2 draw a title and one
        // body line.
        urls.take(count ?: urls.size).forEachIndexed { index, text ->
            Text(
                text,
                Modifier.padding(8.dp),
                style = if (index == 0) MaterialTheme.typography.titleLarge else MaterialTheme.typography.bodyLarge,
                fontWeight = if (index == 0) FontWeight.Bold else null,
                textAlign = TextAlign.Center,
            )
        }
    }

    /**
     * parseColor accepts "#RRGGBB", "#AARRGGBB" and color names, and throws
     * IllegalArgumentException on anything else. "#FFFFFF" (luminance 1.0) gives DarkGray and
     * "#000000" gives White.
     */
    private fun contentColor(color: String) =
        if (Color(android.graphics.Color.parseColor(color)).luminance() > 0.5f) Color.DarkGray else Color.White

    /** The file chooser sheet: its button opens the picker, dismissing it answers the page with null. */
    @OptIn(ExperimentalMaterial3Api::class)
    @Suppress("UNCHECKED_CAST")
    @JvmStatic @Composable
    fun requestFileChooser(host: WebAppScreen, params: SplashConfig2?, activity: MainActivity, launcher: (Any?) -> Unit) {
        val sheet = rememberModalBottomSheetState()
        // Remembered, so the picked file and the chosen flag outlast recomposition.
        val holder = remember { g7.b_2() }
        val chosen = remember { mutableStateOf(false) }
        val scope = rememberCoroutineScope()
        // Both callbacks are cast to () -> Unit, so their classes must implement Function0 or the
        // cast throws.
        ModalBottomSheet(FileChooserCallback(holder, host, chosen) as () -> Unit, sheetState = sheet) {
            Button(FilePickerAction(host, scope, holder, chosen, mutableStateOf(true), mutableStateOf(true), sheet) as () -> Unit) { Text("Choose file") }
        }
    }

    /** A tinted full-size background image and a tinted 30 dp icon (ColorContent kinds 1 and 2). */
    @JvmStatic @Composable
    fun tintedImage(colorHex: String) = Image(painterResource(0x7F08008B), null, Modifier.fillMaxSize(),
        colorFilter = ColorFilter.tint(Color(android.graphics.Color.parseColor(colorHex))))
    @JvmStatic @Composable
    fun tintedIcon(colorHex: String) = Icon(painterResource(0x7F08007F), null, Modifier.size(30.dp).padding(4.dp), Color(android.graphics.Color.parseColor(colorHex)))

    /** A content lambda drawn as it is (ComposeSwitchAction kind 2). */
    @JvmStatic @Composable
    fun renderContent(content: @Composable () -> Unit = {}) = content()

    // The renderers below redraw through the Action classes; their content has no code in this app, so they draw nothing.
    @JvmStatic @Composable fun render(colorHex: String) {}
    @JvmStatic @Composable fun renderAlertDialog(flags: Int, message: String, cancelable: Boolean = false) {}
    @JvmStatic @Composable fun renderModifierBox(host: WebAppScreen, modifier: Modifier) {}
    @JvmStatic @Composable fun renderConfig(config: Any?, onErrorChange: (Any?) -> Unit) {}
    @JvmStatic @Composable fun renderAlert(requestCode: Int, host: WebAppScreen) {}
    @JvmStatic @Composable fun renderSwitch(requestCode: Int, host: WebAppScreen) {}
    @JvmStatic @Composable fun renderDialog(requestCode: Int, host: WebAppScreen) {}
    @JvmStatic @Composable fun renderTab(requestCode: Int, host: WebAppScreen) {}
    @JvmStatic @Composable fun renderPermission(host: WebAppScreen) {}
    @JvmStatic @Composable fun renderPermissionRequest(host: WebAppScreen, requestCode: Int, modifier: Modifier) {}
    @JvmStatic @Composable fun renderScript(script: String, enabled: Boolean) {}
    @JvmStatic @Composable fun renderJson(enabled: Boolean, template: @Composable () -> Unit) {}
    @JvmStatic @Composable fun renderTheme(label: String, host: WebAppScreen, fraction: Float) {}
    @JvmStatic @Composable fun renderToast(title: String, showProgress: Boolean, message: String, timeout: Float) {}
    @JvmStatic @Composable fun renderNativeScreen(host: WebAppScreen, config: String, bridgeHandler: String, data: String) {}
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
@Composable fun ColumnScope.ScreenCard(screen: WebAppScreen, modifier: Modifier) {}

/** The main screen's set-up: the web view and its add-ons are set up once (webViewInitializer), then the current URL loads. */
@Composable
fun WebAppScreenContent(screen: WebAppScreen) {
    // Starts from whatever web view the screen holds at first composition.
    val webViewState = remember { mutableStateOf<Any?>(screen.webView) }
    val loaded = remember { mutableStateOf<Any?>(false) }
    // The banner ad's layouts, at the top (WebViewCallback kind 5, its inner container kind 4) and at the bottom (with its
    // inner container made the same way), exist before the banner loads.
    if (screen.appConfig.admobAds?.data != null) {
        // A factory runs once per AndroidView, so these layouts are built once and not on every
        // recomposition.
        AndroidView(factory = { (app.webview.WebViewCallback(screen, 5)(it) as ViewGroup).apply { addView(app.webview.WebViewCallback(screen, 4)(it) as View) } })
        AndroidView(factory = {
            android.widget.FrameLayout(it).also { screen.contentLayout = it }.apply {
                addView(android.widget.FrameLayout(it).apply {
                    // generateViewId gives an id that can't clash with resource ids.
                    id = View.generateViewId()
                    layoutParams = android.widget.FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    // contentLayout and fullscreenContainer are set only here. They stay unset
                    // without admobAds data, and until this factory first runs.
                    screen.fullscreenContainer = this
                })
            }
        })
    }
    // Set up while composing, so the page below is composed with the slots filled.
    remember(screen) { webViewInitializer(screen) }
    // Keyed on screen, so this runs once per screen and is cancelled when the content leaves
    // composition.
    LaunchedEffect(screen) { delayedRefreshContinuation(screen) }
    // Keyed on currentUrl: each new URL cancels the running set-up and starts it again.
    LaunchedEffect(screen.currentUrl, block = WebViewSetupCoroutine(screen, webViewState, loaded, null) as suspend CoroutineScope.() -> Unit)
    // A focused input stays above the keyboard: each new keyboard height asks the page where the focused input is.
    val keyboardHeight = remember { mutableStateOf(0) }
    remember(screen) {
        // Installed once per screen. It replaces any listener already on rootView and returns the
        // insets unconsumed, so children still get them.
        screen.rootView.setOnApplyWindowInsetsListener { _, insets ->
            keyboardHeight.value = insets.getInsets(android.view.WindowInsets.Type.ime()).bottom
            insets
        }
    }
    // The inner state is remembered, so it survives each restart on a new keyboard height.
    LaunchedEffect(keyboardHeight.value, block = ScrollPositionCoroutine(screen, keyboardHeight, remember { mutableStateOf(0) }, null) as suspend CoroutineScope.() -> Unit)
}

/** The main screen's page: the web view with the slots the config fills and the load progress. */
@Composable
fun ScreenBody(screen: WebAppScreen, bodyState: MutableState<View?>) {
    val progress = screen.loadProgress
    val loading = remember { mutableStateOf(false) }
    val viewClass = remember { mutableStateOf<String?>(null) }
    // For example, 80 of 100 is still loading, while 100 is not.
    loading.value = progress.value < (screen.appConfig.maxProgress ?: 100)
    viewClass.value = if (loading.value) "ProgressBar" else null
    WebPageContent(
        PaddingValues(), remember { Ref.FloatRef() }, 0.dp, screen.bottomBarSlot != null, screen, 56.dp, null, LocalContext.current, bodyState, false,
        // The footer sits above the advanced bottom bar, the floating button above both
        screen.footerSlot?.height ?: 0.dp,
        viewClass, progress, loading, remember { mutableStateOf(false) }, remember { mutableStateOf(true) }, Modifier,
        LocalConfiguration.current, remember { mutableStateOf<Int?>(null) }, remember { mutableStateOf(false) },
    )
}

/** Kind 0: the page is drawn again after the splash. */
class DelayedRunnable(val screen: WebAppScreen, val kind: Int) : Runnable {
    override fun run() {
        // invalidate redraws the page and requestLayout measures it again. kind is not read here.
        screen.webView?.let { it.invalidate(); it.requestLayout() }
    }
}
