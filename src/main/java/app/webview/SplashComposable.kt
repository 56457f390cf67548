/*
 * Draws the launch screen and dispatches other screen blocks. SplashComposable.invoke picks a
 * renderer by variant, and variant 10 runs renderSplash. renderSplash reads
 * viewModel.appConfig.splash to build a solid or CSS-style gradient background, then shows an
 * animation, logo, image or video with optional brand text. Four LaunchedEffects start coroutines
 * for config loading, theme setup, startup and a reset tied to loadingState.finished, and one
 * DisposableEffect is registered. The splash content is drawn only while finished is false; the
 * effects sit outside that check, so they stay active after the content leaves the tree.
 */
package app.webview

import android.content.res.Configuration
import android.graphics.Color as AndroidColor
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.common.CommonHelper
import app.device.PhoneLandscape
import app.device.PhonePortrait
import app.device.TabletLandscape
import app.device.TabletPortrait
import app.webview2.LifecycleHelper
import app.webview2.ParsedGradient
import app.webview2.GradientType
import app.webview2.DisposableEffectFactory
import app.webview2.ConfigLoadCoroutine
import app.webview2.ConditionalResetCoroutine
import app.webview2.ThemeInitCoroutine
import app.webview2.StartupCoroutine
import app.ui.util.UiHelper
import app.navigation.AppHelper
import app.loader.PreviewHelper
import app.loader.ArrayUtils
import com.web2native.R
import java.util.Locale
import kotlinx.coroutines.CoroutineScope

class SplashComposable(val viewModel: AppViewModel, marker: Int, val variant: Int) {

    /**
     * Defaults variant to 10, so SplashComposable(viewModel) renders renderSplash.
     */
    constructor(viewModel: AppViewModel) : this(viewModel, 0, 10)

    // One instance per screen block; the variant picks which block is rendered.
    @Composable
    operator fun invoke() {
        // Captured once and handed, with the constant 1, to every helper renderer; renderSplash is
        // a plain composable call and takes no composer.
        val composer = currentComposer
        // Values 0 through 14 each map to exactly one renderer; any other value, negatives
        // included, goes to PreviewHelper.prepareSession and draws no block here.
        when (variant) {
            0 -> ArrayUtils.renderUpdateSheet(viewModel, composer, 1)
            1 -> LifecycleHelper.renderOne(viewModel, composer, 1)
            2 -> LifecycleHelper.renderTwo(viewModel, composer, 1)
            3 -> LifecycleHelper.renderThree(viewModel, composer, 1)
            4 -> LifecycleHelper.renderFour(viewModel, composer, 1)
            5 -> LifecycleHelper.renderFive(viewModel, composer, 1)
            6 -> LifecycleHelper.renderSix(viewModel, composer, 1)
            7 -> LifecycleHelper.renderSeven(viewModel, composer, 1)
            8 -> LifecycleHelper.renderEight(viewModel, composer, 1)
            9 -> LifecycleHelper.renderNine(viewModel, composer, 1)
            10 -> renderSplash(viewModel)
            11 -> LifecycleHelper.renderEleven(viewModel, composer, 1)
            12 -> AppHelper.renderTwelve(viewModel, composer, 1)
            13 -> CommonHelper.renderThirteen(viewModel, composer, 1)
            14 -> UiHelper.renderFourteen(viewModel, composer, 1)
            else -> PreviewHelper.prepareSession(viewModel)
        }
    }
}

/**
 * Builds the splash from viewModel.appConfig.splash and starts the splash coroutines; it hides its
 * content once loadingState.finished becomes true.
 */
@Composable
private fun renderSplash(viewModel: AppViewModel) {
    val config = viewModel.appConfig
    // Starts as white and is overwritten on every recomposition by the parse below, so the initial
    // value only matters before that assignment.
    val backgroundColor = remember { mutableStateOf(Color.White) }
    val configuration = LocalConfiguration.current
    val isPortrait = configuration.orientation == Configuration.ORIENTATION_PORTRAIT
    // A smallest width of 600dp or more counts as a tablet, e.g. 411 gives a phone and 800 a
    // tablet; any orientation other than portrait falls to the landscape cases.
    val isTablet = configuration.smallestScreenWidthDp >= 600
    val screenType = when {
        isTablet && isPortrait -> TabletPortrait
        isTablet && !isPortrait -> TabletLandscape
        !isTablet && isPortrait -> PhonePortrait
        else -> PhoneLandscape
    }
    val backgroundHex = config.splash?.backgroundColor
    // The constant key means the config-load coroutine starts once when this enters composition
    // and is not restarted on recomposition.
    LaunchedEffect(true, remember(viewModel) { ConfigLoadCoroutine(viewModel, null) })
    // A missing color uses "#FFFFFF" and an unparsable one falls back to white instead of
    // throwing.
    backgroundColor.value = try {
        Color(AndroidColor.parseColor(backgroundHex ?: "#FFFFFF"))
    } catch (e: Exception) {
        Color.White
    }
    val splash = config.splash
    // True only when showGradient is true and the gradient string has non-blank text.
    val useGradient = remember(splash?.gradient) {
        splash?.showGradient == true && !splash?.gradient.isNullOrBlank()
    }
    val context = LocalContext.current
    // Always 8 hex digits with alpha first, e.g. opaque white becomes "#FFFFFFFF".
    val colorHex = String.format("#%08X", backgroundColor.value.toArgb())
    val finishedState = viewModel.loadingState.finished.collectAsState()
    val finished = finishedState.value
    // Keyed on finished, so every flip of the value cancels the running reset coroutine and starts
    // a new one.
    LaunchedEffect(finished, remember(finishedState, viewModel) { ConditionalResetCoroutine(viewModel, finishedState, null) as suspend CoroutineScope.() -> Unit })
    // ThemeInitCoroutine sees useGradient and colorHex as they were at first composition; the
    // lambda is re-remembered when they change, but the constant key stops the effect from
    // restarting.
    LaunchedEffect(true, remember(viewModel, useGradient, colorHex) { ThemeInitCoroutine(viewModel, useGradient, colorHex, null) })
    // Unit key: the startup coroutine runs once per entry into composition.
    LaunchedEffect(Unit, remember(useGradient, viewModel) { StartupCoroutine(useGradient, viewModel, null) })

    val backgroundModifier = if (viewModel.appConfig.splash?.showGradient == true &&
        !viewModel.appConfig.splash?.gradient.isNullOrBlank()
    ) {
        // Parses "linear-gradient(angle, color pos%, ...)" or "radial-gradient(...)".
        val gradient = remember(viewModel.appConfig.splash?.gradient) {
            // The outer condition already checked that the gradient is non-null and non-blank, so
            // the non-null assertion holds.
            val css = viewModel.appConfig.splash?.gradient!!
            if (css.isBlank()) return@remember null
            val (type, parts) = try {
                // Group 1 is the gradient kind and group 2 is everything inside the outer
                // parentheses; text not matching the whole trimmed string gives null and no
                // gradient brush.
                val match = Regex("^(linear|radial)-gradient\\((.*)\\)$").find(css.trim())
                    ?: return@remember null
                val type = if (match.groupValues[1].lowercase(Locale.ROOT) == "linear") {
                    GradientType.LINEAR
                } else {
                    GradientType.RADIAL
                }
                // For "linear-gradient(45deg, #FF000080 0%, #0000FF 100%)" this yields LINEAR and
                // ["45deg", " #FF000080 0%", " #0000FF 100%"]; the leading spaces are trimmed
                // below.
                Pair(type, match.groupValues[2].split(","))
            } catch (e: Exception) {
                return@remember null
            }
            try {
                val trimmed = parts.map { it.trim() }
                // The first part is always taken as the angle, even for radial, so at least one
                // stop must follow it.
                if (trimmed.size < 2) return@remember null
                val angle = trimmed[0]
                val stops = ArrayList<Pair<Float, Color>>()
                for (i in 1 until trimmed.size) {
                    try {
                        val tokens = trimmed[i].split(Regex("\\s+"))
                        // A stop needs a color and a position; any further tokens are ignored.
                        if (tokens.size < 2) continue
                        var colorText = tokens[0]
                        val position = tokens[1]
                        // CSS #RRGGBBAA becomes Android #AARRGGBB
                        if (colorText.startsWith("#") && colorText.length == 9) {
                            // "#FF000080" becomes "#80FF0000", so the trailing alpha moves to the
                            // front.
                            colorText = "#" + colorText.substring(7, 9) + colorText.substring(1, 7)
                        }
                        val color = Color(AndroidColor.parseColor(colorText))
                        // "50%" gives 0.5; a bare "50" also gives 0.5, because only the percent
                        // sign is stripped before dividing by 100.
                        val offset = position.replace("%", "").trim().toFloat() / 100.0f
                        stops.add(offset to color)
                    } catch (e: Exception) {
                        // skip malformed stop
                    }
                }
                // Null when every stop was malformed and skipped, which makes the brush fall back
                // to transparent.
                if (stops.isEmpty()) null else ParsedGradient(type, angle, stops.toList())
            } catch (e: Exception) {
                null
            }
        }
        // Rebuilt only when the parsed gradient changes.
        val brush = remember(gradient) {
            val stops = gradient?.stops
            if (gradient != null && !stops.isNullOrEmpty()) {
                try {
                    // A single stop is stretched over the whole range.
                    val normalized = if (stops.size == 1) {
                        listOf(0.0f to stops[0].second, 1.0f to stops[0].second)
                    } else {
                        stops
                    }
                    // Stops may be written out of order, e.g. offsets [1.0, 0.0] become [0.0, 1.0]
                    // before reaching the brush.
                    val sorted = normalized.sortedBy { it.first }.toTypedArray()
                    when (gradient.type) {
                        GradientType.LINEAR -> {
                            // "45deg" gives 45f; text that does not parse as a number, such as "to
                            // right", gives null and an angle of 0.
                            val angle = gradient.angle.replace("deg", "", ignoreCase = true).trim().toFloatOrNull()
                            LifecycleHelper.linearGradientAtAngle(angle ?: 0.0f, sorted)
                        }
                        // Radial gradients ignore the angle and use the default center and radius
                        // of Brush.radialGradient.
                        GradientType.RADIAL -> Brush.radialGradient(*sorted)
                    }
                } catch (e: Exception) {
                    // Any failure while building the brush yields a fully transparent gradient,
                    // not the solid background color.
                    Brush.verticalGradient(listOf(Color.Transparent, Color.Transparent))
                }
            } else {
                // Also transparent when parsing produced no gradient or no stops.
                Brush.verticalGradient(listOf(Color.Transparent, Color.Transparent))
            }
        }
        Modifier.background(brush)
    } else {
        Modifier.background(backgroundColor.value)
    }

    // Splash content exists only until loading finishes; the effects above and below stay
    // registered either way.
    if (!finishedState.value) {
        Box(Modifier.fillMaxSize().then(backgroundModifier), contentAlignment = Alignment.Center) {
            val splashConfig = viewModel.appConfig.splash
            // Brand text needs showBrandName, non-blank text, and a customization type other than
            // MP4, DEFAULT or WITH_ANIMATION, e.g. WITH_LOGO.
            val showText = if (splashConfig?.showBrandName == true) {
                !splashConfig?.text.isNullOrBlank() &&
                    splashConfig?.customizationType != "MP4" &&
                    splashConfig?.customizationType != "DEFAULT" &&
                    splashConfig?.customizationType != "WITH_ANIMATION"
            } else {
                false
            }
            // Brand color defaults to white when none is configured.
            val textColor = Color(AndroidColor.parseColor(splashConfig?.brandNameColor ?: "#ffffff"))
            // TOP and BOTTOM text is aligned inside the Box, outside the centered Column; CENTER
            // or no position is handled after the media below.
            if (showText && splashConfig?.brandTextPosition == "TOP") {
                Text(
                    text = splashConfig?.text!!,
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .padding(start = 10.dp, top = 40.dp, end = 10.dp, bottom = 40.dp),
                    color = textColor,
                    textAlign = TextAlign.Center
                )
            }
            if (showText && splashConfig?.brandTextPosition == "BOTTOM") {
                Text(
                    text = splashConfig?.text!!,
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(start = 10.dp, end = 10.dp, bottom = 40.dp),
                    color = textColor,
                    textAlign = TextAlign.Center
                )
            }
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // getIdentifier returns 0 when no drawable named splashimg exists in the package.
                val splashImageId = viewModel.context.resources
                    .getIdentifier("splashimg", "drawable", viewModel.context.packageName)
                // Exactly one media branch runs per customization type; an unrecognized type draws
                // no media, only any centered text.
                if (splashConfig?.customizationType == "WITH_ANIMATION") {
                    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        LifecycleHelper.renderLottie(viewModel, currentComposer, 0)
                    }
                } else if (splashConfig?.customizationType == "WITH_LOGO") {
                    val logoWidth = config.splashIconWidth
                    val logoHeight = config.splashIconHeight
                    // A custom size needs both splashIconWidth and splashIconHeight; otherwise the
                    // logo is a 200dp square.
                    val logoModifier = if (logoWidth != null && logoHeight != null) {
                        Modifier.size(logoWidth.toFloat().dp, logoHeight.toFloat().dp)
                    } else {
                        Modifier.size(200.dp)
                    }
                    // Uses the launcher icon only when useAppIconForSplash is true, otherwise
                    // R.drawable.splash_logo.
                    LifecycleHelper.renderLogo(
                        viewModel,
                        if (splashConfig?.useAppIconForSplash != true) R.drawable.splash_logo else R.mipmap.ic_launcher,
                        logoModifier,
                        currentComposer,
                        0
                    )
                } else if (splashConfig?.customizationType == "DEFAULT") {
                    // DEFAULT fills the column with the splashimg drawable looked up above.
                    LifecycleHelper.renderLogo(viewModel, splashImageId, Modifier.fillMaxSize(), currentComposer, 384)
                } else if (splashConfig?.customizationType == "MP4") {
                    val isTabletLayout = screenType is TabletPortrait || screenType is TabletLandscape
                    // Tablets prefer splash_video_tab.mp4 when it exists in the assets root; if
                    // listing the assets throws, they fall back to splash_video.mp4, which phones
                    // always use.
                    val videoName = when (screenType) {
                        is TabletPortrait, is TabletLandscape -> try {
                            if (context.assets.list("")?.contains("splash_video_tab.mp4") == true) {
                                "splash_video_tab.mp4"
                            } else {
                                "splash_video.mp4"
                            }
                        } catch (e: Exception) {
                            "splash_video.mp4"
                        }
                        is PhonePortrait, is PhoneLandscape -> "splash_video.mp4"
                    }
                    // Repeats the asset check so the aspect ratio matches the file that was
                    // actually picked; a tablet without the tablet video gets the phone ratio.
                    val hasTabletVideo = isTabletLayout && try {
                        context.assets.list("")?.contains("splash_video_tab.mp4") == true
                    } catch (e: Exception) {
                        false
                    }
                    // 4:3 for the tablet video, 9:16 otherwise
                    LifecycleHelper.renderVideo(
                        videoName,
                        viewModel,
                        if (isTabletLayout && hasTabletVideo) 1.3333334f else 0.5625f,
                        currentComposer,
                        0
                    )
                }
                // With no position set, the text is centered under the media after a 16dp gap.
                if (showText && (splashConfig?.brandTextPosition == "CENTER" || splashConfig?.brandTextPosition == null)) {
                    Spacer(Modifier.height(16.dp))
                    Text(
                        text = splashConfig?.text!!,
                        modifier = Modifier.padding(start = 10.dp, end = 10.dp),
                        color = textColor,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }
    // Unit key: registered once when renderSplash enters composition and disposed only when it
    // leaves, whatever the value of finished.
    DisposableEffect(Unit, remember(useGradient, viewModel) { DisposableEffectFactory(useGradient, viewModel) })
}
