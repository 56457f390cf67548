package app.ads

import androidx.compose.runtime.mutableStateOf

/** The page's ad view state; the rest comes with the ads job. */
class AdController {
    val isShowing = mutableStateOf(false)
}
