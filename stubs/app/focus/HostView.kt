// Stand-in for Compose UI's AndroidComposeView (Android-only, not served here): only the members this app calls.
package app.focus

import android.content.Context
import android.view.ViewGroup
import androidx.compose.ui.geometry.Rect
import java.util.concurrent.atomic.AtomicBoolean

abstract class HostView(context: Context) : ViewGroup(context) {
    val locationBuffer = IntArray(2)

    abstract fun fetchFocusRect(): Rect?

    abstract fun getFocusOwner(): Any
}

// Stand-in for Compose UI's GlobalSnapshotManager: its "notification sent" flag.
object SnapshotNotifier {
    val sent = AtomicBoolean(false)
}
