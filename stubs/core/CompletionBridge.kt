// Stand-in for the shared completion lambda of androidx.concurrent's Deferred.asListenableFuture (not served here): only the members this app calls, under the names it uses.
package core

import futures.ResultCompleter
import kotlinx.coroutines.Job

class CompletionBridge(val kind: Int, val completer: ResultCompleter, val deferred: Job) : (Throwable?) -> Unit {
    /**
     * Does nothing here; the library completes the completer with the deferred's outcome.
     */
    override fun invoke(cause: Throwable?) {}
}
