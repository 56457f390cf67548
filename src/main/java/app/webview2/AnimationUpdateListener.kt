package app.webview2

import android.animation.ValueAnimator
import androidx.compose.runtime.MutableState
import com.airbnb.lottie.AsyncUpdates
import com.airbnb.lottie.LottieDrawable

/**
 * The meaning of target depends on kind: 0 expects a MutableState<Float>, 1 expects an e6.j_2,
 * anything else a LottieDrawable.
 */
class AnimationUpdateListener(private val kind: Int, private val target: Any) : ValueAnimator.AnimatorUpdateListener {
    @Suppress("UNCHECKED_CAST")
    override fun onAnimationUpdate(it: ValueAnimator) {
        when (kind) {
            0 -> {
                // Uses the fraction, not the animated value, so the state always lies in 0 to 1.
                val sweep = it.animatedFraction
                (target as MutableState<Float>).value = sweep
            }
            1 -> {
                val alpha = it.animatedValue as Float
                (target as e6.j_2).d.alpha = alpha
            }
            else -> {
                (target as LottieDrawable).let { lottieDrawable ->
                    val isAnimating = (lottieDrawable.asyncUpdates ?: AsyncUpdates.AUTOMATIC) == AsyncUpdates.ENABLED
                    // A null asyncUpdates counts as AUTOMATIC, which is not ENABLED and so takes the else
                    // branch.
                    if (isAnimating) {
                        lottieDrawable.invalidateSelf()
                    } else {
                        lottieDrawable.compositionLayer?.setProgress(lottieDrawable.animator.getAnimatedValueAbsolute())
                    }
                }
            }
        }
    }
}
