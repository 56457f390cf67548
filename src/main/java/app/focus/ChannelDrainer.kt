/*
 * Drains a signal channel inside the given coroutine and, after each signal, advances the global
 * snapshot when it has pending changes.
 */
package app.focus

import app.snapshot.SnapshotState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consumeEach

class ChannelDrainer(
    private val sourceChannel: Channel<Unit>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // consumeEach suspends until the channel is closed, and cancels the channel if this loop
        // fails.
        sourceChannel.consumeEach {
            SnapshotNotifier.sent.set(false)

            // Only advance the global snapshot when it holds pending changes
            val hasPendingChanges = synchronized(SnapshotState.lock) {
                // A null modified set counts as no changes.
                SnapshotState.globalSnapshot.modified?.isNotEmpty() == true
            }
            if (hasPendingChanges) {
                SnapshotState.advanceGlobalSnapshot()
            }
        }
    }
}
