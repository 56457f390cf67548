package app.callbacks

import androidx.compose.runtime.MutableState
import app.webview.WebAppScreen
import com.airbnb.lottie.LottieListener

/** Lottie's failure listener for the screen; kind 2, the splash animation, keeps the error in state. */
class FailureCallback(val kind: Int, val screen: WebAppScreen, val state: MutableState<*>) : LottieListener<Throwable> {
    /**
     * Writing the error into the state makes its Compose readers recompose.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onResult(result: Throwable) {
        (state as MutableState<Any?>).value = result
    }
}
