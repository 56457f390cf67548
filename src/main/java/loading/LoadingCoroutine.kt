package loading

import androidx.compose.runtime.snapshotFlow
import app.webview.WebAppScreen
import kotlinx.coroutines.flow.first

/** The screen's loading: finished once the page has fully loaded. */
suspend fun loadingCoroutine(screen: WebAppScreen) {
    // Suspends until progress reaches 100 or more. If it is already there, it returns at once.
    snapshotFlow { screen.loadProgress.value }.first { it >= 100 }
    screen.loadingState.finished.value = true
}
