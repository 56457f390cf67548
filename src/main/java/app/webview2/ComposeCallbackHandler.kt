/*
 * A view callback that ends the splash once a one-time animation has passed 98 percent of its
 * progress.
 */
package app.webview2

import android.view.View
import androidx.compose.runtime.MutableState
import app.webview.WebAppScreen
import com.airbnb.lottie.LottieAnimationView

/** Finishes the splash once a one-time animation is nearly complete. */
internal class ComposeCallbackHandler(
  private val playbackMode: String,
  private val screen: WebAppScreen,
  lottieView: LottieAnimationView,
  fontDelegate: DefaultPageHolder,
  private val flagState: MutableState<Boolean>,
  private val progress: MutableState<Float>,
  extraState: MutableState<*>,
) : (View) -> Unit {

  override fun invoke(view: View) {
    if (!flagState.value && progress.value > 0.98f && playbackMode == "ONE_TIME") {
      // The flag is set before finishing so that later invocations see it and do not finish the
      // splash a second time.
      flagState.value = true
      finishSplash(screen)
    }
  }
}
