// Stand-in for Compose runtime's internal global-snapshot members (lock, globalSnapshot.modified,
// advanceGlobalSnapshot; internal, not reachable here). Advancing goes through the public Snapshot API, which itself
// skips a global snapshot with no changes.
package app.snapshot

import androidx.compose.runtime.snapshots.Snapshot

object SnapshotState {
    val lock = Any()

    object globalSnapshot {
        // Always a fixed non-empty set here, unlike Compose, where it holds only the state objects
        // actually changed.
        val modified: Set<Any>? = setOf(Unit)
    }

    fun advanceGlobalSnapshot() = Snapshot.sendApplyNotifications()
}
