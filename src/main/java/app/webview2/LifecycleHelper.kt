package app.webview2

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.LinearGradientShader
import androidx.compose.ui.graphics.Shader
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.viewinterop.AndroidView
import app.webview.WebAppScreen
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin

/** The route screens' renderers; each takes the composer it is drawn in and the changed flags of its caller. */
object LifecycleHelper {
    /** The main screen: its effects, then the page with its slots. */
    @Composable
    fun renderOne(viewModel: WebAppScreen, composer: Composer, changed: Int) {
        WebAppScreenContent(viewModel)
        ScreenBody(viewModel, viewModel.bodyState)
    }

    /** The page's lifecycle hook; comes with its job, until then it does nothing. */
    fun handle(screen: WebAppScreen) {}

    /** The loader's events (WebViewCallback kind 7); nothing of this app's code acts on them. */
    fun handleConfigChange(screen: WebAppScreen) {}

    // Screens 2, 3 and 6-9 are the routes' screens (RouteScreens); the others are drawn by the jobs of their routes, until then nothing.
    @Composable fun renderTwo(viewModel: WebAppScreen, composer: Composer, changed: Int) = RouteScreens.Notification(viewModel)
    @Composable fun renderThree(viewModel: WebAppScreen, composer: Composer, changed: Int) = RouteScreens.Onboarding(viewModel)
    @Composable fun renderFour(viewModel: WebAppScreen, composer: Composer, changed: Int) {}
    @Composable fun renderFive(viewModel: WebAppScreen, composer: Composer, changed: Int) {}
    @Composable fun renderSix(viewModel: WebAppScreen, composer: Composer, changed: Int) = RouteScreens.Pdf(viewModel)
    /** The popup screen: the window a page opened. */
    @Composable
    fun renderSeven(viewModel: WebAppScreen, composer: Composer, changed: Int) {
        viewModel.popupWebView?.let { popup -> AndroidView(factory = { popup }, modifier = Modifier.fillMaxSize()) }
    }
    @Composable fun renderEight(viewModel: WebAppScreen, composer: Composer, changed: Int) = RouteScreens.GoogleLogin(viewModel)
    @Composable fun renderNine(viewModel: WebAppScreen, composer: Composer, changed: Int) = RouteScreens.Passcode()
    @Composable fun renderEleven(viewModel: WebAppScreen, composer: Composer, changed: Int) {}
    @Composable fun renderLogo(viewModel: WebAppScreen, resId: Int, modifier: Modifier, composer: Composer, changed: Int) {}
    @Composable fun renderVideo(name: String, viewModel: WebAppScreen, aspectRatio: Float, composer: Composer, changed: Int) {}

    /** A CSS-style linear gradient: 0 degrees runs bottom to top, 90 left to right, across the whole area. */
    fun linearGradientAtAngle(angle: Float, stops: Array<Pair<Float, Color>>): Brush = object : ShaderBrush() {
        override fun createShader(size: Size): Shader {
            val radians = Math.toRadians(angle.toDouble())
            val direction = Offset(sin(radians).toFloat(), -cos(radians).toFloat())
            val half = (abs(size.width * direction.x) + abs(size.height * direction.y)) / 2
            val center = Offset(size.width / 2, size.height / 2)
            return LinearGradientShader(center - direction * half, center + direction * half, stops.map { it.second }, stops.map { it.first })
        }
    }
}
