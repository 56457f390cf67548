package app.webview2

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.LinearGradientShader
import androidx.compose.ui.graphics.Shader
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.toComposeImageBitmap
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.exoplayer.ExoPlayerImpl
import app.navigation.AppHelper
import app.ui.JsonUtils
import app.webview.WebAppScreen
import com.airbnb.lottie.LottieAnimationView
import config.BannerItem
import kotlinx.coroutines.CoroutineScope
import org.jetbrains.skia.Image
import webapp.DownloadClickHandler
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin

/** The route screens' renderers; each takes the composer it is drawn in and the changed flags of its caller. */
object LifecycleHelper {
    /** The main screen: its effects, then the page with its slots and the footer menu. */
    @Composable
    fun renderOne(screen: WebAppScreen, composer: Composer, changed: Int) {
        // This is remembered, so a later change of screen.pullToRefreshEnabled does not reset it.
        val pullToRefresh = remember { mutableStateOf<Any?>(screen.pullToRefreshEnabled) }
        // The effect restarts whenever the pull-to-refresh value changes. The block is remembered
        // per screen, so it stays the same object.
        LaunchedEffect(pullToRefresh.value, remember(screen) { SwipeRefreshCoroutine(screen, pullToRefresh, null) as suspend CoroutineScope.() -> Unit })
        WebAppScreenContent(screen)
        ScreenBody(screen, screen.bodyState)
        // The secondary footer menu over the page: the config's first menu; a tap opens the item's URL in the page.
        if (screen.appConfig.SECONDARY_NAVIGATION != null) {
            // The menu is built once and kept across recompositions.
            val menu = remember { app.navigation.SecondaryFooterMenusItems() }
            AppHelper.RenderNavigationMenu(screen.activity, 0, screen.activity, 40, menu) { item ->
                item.url?.let { JsonUtils.openUrl(screen, it) }
            }
        }
    }

    /** The page's lifecycle hook; comes with its job, until then it does nothing. */
    fun handle(screen: WebAppScreen) {}

    /** The no-internet screen, from the config's noInternetData, the bars in its colour; back goes to the offline guard. */
    @Composable
    fun renderFour(screen: WebAppScreen, composer: Composer, changed: Int) {
        // Without noInternetData the screen draws nothing and starts no effect.
        val data = screen.appConfig.noInternetData ?: return
        // This is keyed on the data, so the effect restarts only when the no-internet data
        // changes.
        LaunchedEffect(data, SplashStartCoroutine(screen, data))
        // This is remembered per screen, so the click lambda stays the same object. Each tap
        // builds a handler for the tapped item.
        val onClick = remember(screen) { { item: BannerItem -> DownloadClickHandler(item, screen)(item) } }
        // The trailing () draws the content that ComposeScreenContent returns.
        ComposeScreenContent(data, screen, false, onClick, remember { mutableStateOf<Any?>(false) })()
    }

    /** The loader's events (WebViewCallback kind 7); nothing of this app's code acts on them. */
    fun handleConfigChange(screen: WebAppScreen) {}

    // Screens 2, 3 and 6-9 are the routes' screens (RouteScreens), 5 the DownloadScreen.
    @Composable fun renderTwo(screen: WebAppScreen, composer: Composer, changed: Int) = RouteScreens.Notification(screen)
    @Composable fun renderThree(screen: WebAppScreen, composer: Composer, changed: Int) = RouteScreens.Onboarding(screen)
    @Composable fun renderFive(screen: WebAppScreen, composer: Composer, changed: Int) = DownloadScreen(screen)
    @Composable fun renderSix(screen: WebAppScreen, composer: Composer, changed: Int) = RouteScreens.Pdf(screen)
    /** The popup screen: the window a page opened; back goes back in its history, else closes it and returns to the main page. */
    @Composable
    fun renderSeven(screen: WebAppScreen, composer: Composer, changed: Int) {
        // The existing popup view is placed as it is. A view can have only one parent, so it must
        // not be attached anywhere else. Without a popup nothing is drawn, but back handling still
        // applies.
        screen.popupWebView?.let { popup -> AndroidView(factory = { popup }, modifier = Modifier.fillMaxSize()) }
        // The state holds the popup as of the first composition. Kind 3 goes back in its history,
        // or else closes it.
        BackHandler(onBack = remember { ExitAction(screen, mutableStateOf<Any?>(screen.popupWebView), 3) })
    }
    @Composable fun renderEight(screen: WebAppScreen, composer: Composer, changed: Int) = RouteScreens.GoogleLogin(screen)
    @Composable fun renderNine(screen: WebAppScreen, composer: Composer, changed: Int) = RouteScreens.Passcode()

    /** The splash animation: Lottie's view, set up from the config; a one-time animation ends the splash when done. */
    @Composable
    fun renderLottie(screen: WebAppScreen, composer: Composer, changed: Int) {
        val context = LocalContext.current
        // A config without a splash playback mode plays as ONE_TIME.
        val playbackMode = screen.appConfig.splash?.videoPlayBack ?: "ONE_TIME"
        // The view is kept across recompositions, so recomposing neither rebuilds the view nor
        // restarts the animation.
        val lottieView = remember { LottieAnimationView(context) }
        val fontDelegate = remember { DefaultPageHolder() }
        val done = remember { mutableStateOf(false) }
        val progress = remember { mutableStateOf(0f) }
        val error = remember { mutableStateOf<Throwable?>(null) }
        // factory sets the view up once. update runs after each recomposition and reads done,
        // progress and error.
        AndroidView(
            factory = LottieSplashSetup(lottieView, lottieView, playbackMode, screen, fontDelegate, context, progress, error),
            modifier = Modifier.fillMaxSize(),
            update = ComposeCallbackHandler(playbackMode, screen, lottieView, fontDelegate, done, progress, error),
        )
        // This is keyed on the view, so play() is called once, after the first composition.
        LaunchedEffect(lottieView) { lottieView.playAnimation() }
    }
    /** Screen variant 11: no route of the navigation graph shows it, so it draws nothing. */
    @Composable fun renderEleven(screen: WebAppScreen, composer: Composer, changed: Int) {}

    // What ActionInvoker kinds 3-5 observe has no code in this app, so these draw nothing.
    @JvmStatic @Composable fun observeViewModel(screen: WebAppScreen, flow: loading.LoaderFlow) {}
    @JvmStatic @Composable fun observeList(list: List<*>, value: Int?) {}
    @JvmStatic @Composable fun observeScreen(activity: com.web2native.MainActivity, screen: WebAppScreen) {}

    /** The splash logo: the image resource resId, drawn into modifier's bounds. */
    @Composable
    fun renderLogo(screen: WebAppScreen, resId: Int, modifier: Modifier, composer: Composer, changed: Int) {
        // This is keyed on resId. The whole raw resource is read into memory and decoded only when
        // resId changes.
        val painter = remember(resId) {
            val bytes = screen.context.resources.openRawResource(resId).use { it.readBytes() }
            BitmapPainter(Image.makeFromEncoded(bytes).toComposeImageBitmap())
        }
        androidx.compose.foundation.Image(painter, null, modifier)
    }

    /**
     * The splash video: the asset name played by the player on a surface at the aspect ratio; the config's playback
     * mode ONE_TIME ends the splash when the video ends, DEFAULT at once.
     */
    @Composable
    fun renderVideo(name: String, screen: WebAppScreen, aspectRatio: Float, composer: Composer, changed: Int) {
        val context = LocalContext.current
        val playbackMode = screen.appConfig.splash?.videoPlayBack ?: "ONE_TIME"
        // One player is kept per asset name. The playback mode is fixed when the player is built.
        val player = remember(name) {
            ExoPlayerImpl(context).apply {
                setMediaItem("asset:///$name")
                // These are Media3 repeat modes: 0 plays once and 2 loops the item. Any mode other
                // than ONE_TIME loops.
                setRepeatMode(if (playbackMode == "ONE_TIME") 0 else 2)
                addListener(OneTimeResultCallback(screen, playbackMode))
                prepare()
            }
        }
        @Suppress("UNCHECKED_CAST")
        DisposableEffect(player, SurfaceViewFactory(player, 0) as DisposableEffectScope.() -> DisposableEffectResult)
        // The effect restarts if the playback mode changes. With DEFAULT, the splash ends without
        // waiting for the video.
        LaunchedEffect(playbackMode, DefaultModeCoroutine(playbackMode, screen))
        // The width fills and the height follows the ratio. A 16/9 ratio on a 360dp width gives a
        // height of 202.5dp.
        BoxWithConstraints(Modifier.fillMaxWidth().aspectRatio(aspectRatio)) { ConstrainedViewContent(player, 0f)(this) }
    }

    /** A CSS-style linear gradient: 0 degrees runs bottom to top, 90 left to right, across the whole area. */
    fun linearGradientAtAngle(angle: Float, stops: Array<Pair<Float, Color>>): Brush = object : ShaderBrush() {
        override fun createShader(size: Size): Shader {
            val radians = Math.toRadians(angle.toDouble())
            // 0° gives (0, -1), which points up, so the gradient runs bottom to top. 90° gives (1,
            // 0), which runs left to right.
            val direction = Offset(sin(radians).toFloat(), -cos(radians).toFloat())
            // This is half the box's extent along the direction, so the ends reach the far
            // corners. At 90° on 200×100 it is 100. At 45° it is (141.4 + 70.7) / 2 ≈ 106.
            val half = (abs(size.width * direction.x) + abs(size.height * direction.y)) / 2
            val center = Offset(size.width / 2, size.height / 2)
            // The ends sit symmetrically about the centre. The stop positions come from each
            // pair's first value and the colours from its second, in array order.
            return LinearGradientShader(center - direction * half, center + direction * half, stops.map { it.second }, stops.map { it.first })
        }
    }
}
