/*
 * Acts as a view factory for the splash: each time it is invoked, it configures the shared Lottie
 * view and returns the given root view. It sets the repeat count from the playback mode and picks
 * stretched or centred scaling from the splash settings. It points font and image assets at their
 * sources, then loads the animation JSON. Finally it attaches failure and progress listeners that
 * write into the supplied states.
 */
package app.webview2

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.compose.runtime.MutableState
import app.callbacks.FailureCallback
import app.webview.WebAppScreen
import com.airbnb.lottie.LottieAnimationView
import com.web2native.R

internal class LottieSplashSetup(
  private val lottieView: LottieAnimationView,
  private val rootView: View,
  private val playbackMode: String,
  private val screen: WebAppScreen,
  private val fontDelegate: DefaultPageHolder,
  private val context: Context,
  private val progressState: MutableState<*>,
  private val errorState: MutableState<*>,
) : (Context) -> View {

  override fun invoke(it: Context): View {
    // ONE_TIME plays once; any other mode repeats without end (-1).
    val repeatCount = if (playbackMode == "ONE_TIME") 0 else -1
    lottieView.setRepeatCount(repeatCount)
    val config = screen.appConfig
    val splashCfg = config.splash
    val splashEnabled = splashCfg?.splashWithAnimation ?: false
    val fillScreen = config.splashFullScreen ?: false
    // The animation stretches to fill only when both the animated-splash flag and the full-screen
    // flag are true; a missing config value counts as false.
    val scaleType = if (splashEnabled && fillScreen) {
      ImageView.ScaleType.FIT_XY
    } else {
      ImageView.ScaleType.CENTER_INSIDE
    }
    lottieView.setScaleType(scaleType)
    lottieView.setFontAssetDelegate(fontDelegate)
    lottieView.setImageAssetsFolder("lottie_animation_asset_w2n")
    // A splash animation downloaded over the air replaces the bundled one.
    val prefs = context.getSharedPreferences("app_prefs", 0)
    // A stored OTA path takes precedence; if the file is missing or unreadable, the bundled one
    // plays.
    val otaPath = prefs.getString("ota_splash", null)
    val jsonText = otaPath?.let { path -> try { java.io.File(path).reader().use { it.readText() } } catch (e: java.io.IOException) { null } }
    if (jsonText != null) {
      lottieView.setAnimationFromJson(jsonText, null)
    } else {
      lottieView.setAnimation(R.raw.splash_animation)
    }
    // Load errors go to the failure callback together with the error state, and each animation
    // update writes into the progress state.
    lottieView.setFailureListener(FailureCallback(2, screen, errorState))
    lottieView.addAnimatorUpdateListener(
      AnimationUpdateListener(0, progressState),
    )
    return rootView
  }
}
