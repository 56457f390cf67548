// Stand-in for Compose UI's focus internals (FocusDirection, FocusTargetNode, FocusOwnerImpl and the Android focus
// interop; Android-only or internal, not served here): only the members this app calls.
package app.focusmodel

import android.graphics.Rect
import android.view.View
import androidx.compose.ui.geometry.Rect as ComposeRect

class FocusDirection(val value: Int)

interface FocusTarget {
    fun requestFocus(direction: Int): Boolean
}

interface DefaultFocusOwner {
    fun focusSearch(direction: Int, focusedRect: ComposeRect?, onFound: (FocusTarget) -> Boolean): Boolean?

    fun clearFocus(direction: Int, force: Boolean, refreshFocusEvents: Boolean): Boolean
}

object FocusInterop {
    // Next, Previous, Left, Right, Up, Down map to View focus directions; Enter and Exit have none.
    fun toAndroidDirection(direction: Int): Int? = when (direction) {
        1 -> View.FOCUS_FORWARD
        2 -> View.FOCUS_BACKWARD
        3 -> View.FOCUS_LEFT
        4 -> View.FOCUS_RIGHT
        5 -> View.FOCUS_UP
        6 -> View.FOCUS_DOWN
        else -> null
    }

    fun requestViewFocus(view: View, direction: Int, rect: Rect): Boolean = view.requestFocus(direction, rect)
}
