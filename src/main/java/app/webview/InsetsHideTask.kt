package app.webview

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The insets listener's job: hides the system bars again (InsetsRunnable 1). */
class InsetsHideTask(private val watcher: ConnectivityWatcher, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    /**
     * Runs InsetsRunnable kind 1 inline in the caller's coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) = InsetsRunnable(watcher, 1).run()
}
