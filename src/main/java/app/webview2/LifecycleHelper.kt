package app.webview2

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.CoroutineScope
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
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.viewinterop.AndroidView
import app.webview.WebAppScreen
import config.BannerItem
import webapp.DownloadClickHandler
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin

/** The route screens' renderers; each takes the composer it is drawn in and the changed flags of its caller. */
object LifecycleHelper {
    /** The main screen: the screen's web view layout, told of configuration changes. */
    @Composable
    fun renderOne(viewModel: WebAppScreen, composer: Composer, changed: Int) {
        val configuration = LocalConfiguration.current
        val pullToRefresh = remember { mutableStateOf<Any?>(viewModel.pullToRefreshEnabled) }
        LaunchedEffect(pullToRefresh.value, remember(viewModel) { SwipeRefreshCoroutine(viewModel, pullToRefresh, null) as suspend CoroutineScope.() -> Unit })
        AndroidView(
            factory = { viewModel.rootView },
            modifier = Modifier.fillMaxSize(),
            update = { it.dispatchConfigurationChanged(configuration) },
        )
    }

    /** The no-internet screen, from the config's noInternetData; back goes to the offline guard. */
    @Composable
    fun renderFour(viewModel: WebAppScreen, composer: Composer, changed: Int) {
        val data = viewModel.appConfig.noInternetData ?: return
        val onClick = remember(viewModel) { { item: BannerItem -> DownloadClickHandler(item, viewModel)(item) } }
        ComposeScreenContent(data, viewModel, false, onClick, remember { mutableStateOf<Any?>(false) })()
    }

    // The screens below are drawn by the jobs of their routes; until then they show nothing.
    @Composable fun renderTwo(viewModel: WebAppScreen, composer: Composer, changed: Int) {}
    @Composable fun renderThree(viewModel: WebAppScreen, composer: Composer, changed: Int) {}
    @Composable fun renderFive(viewModel: WebAppScreen, composer: Composer, changed: Int) {}
    @Composable fun renderSix(viewModel: WebAppScreen, composer: Composer, changed: Int) {}
    @Composable fun renderSeven(viewModel: WebAppScreen, composer: Composer, changed: Int) {}
    @Composable fun renderEight(viewModel: WebAppScreen, composer: Composer, changed: Int) {}
    @Composable fun renderNine(viewModel: WebAppScreen, composer: Composer, changed: Int) {}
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
