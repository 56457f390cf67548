package app.ads

import androidx.compose.runtime.mutableStateOf

/** The page's ad view state: whether an ad is showing. */
class AdController {
    /**
     * The state starts false, and Compose readers of it recompose when it changes.
     */
    val isShowing = mutableStateOf(false)
}
