/*
 * Turns hardware key events into focus moves for a HostView, and runs work on that view's UI
 * thread. KeyFocusHandler maps the key to a FocusDirection and asks the DefaultFocusOwner to
 * search in that direction. For directions 1 and 2 (Tab and Shift+Tab) it then falls back to
 * Android's FocusFinder to hand focus to a view outside the host. If that fails too, it clears
 * focus and searches again with no starting rect. UiThreadRunner runs an action at once when
 * already on the handler's looper, and otherwise posts it.
 */
package app.focus

import android.os.Looper
import android.view.FocusFinder
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import app.focusmodel.DefaultFocusOwner
import app.focusmodel.FocusDirection
import app.focusmodel.FocusInterop
import app.graphics.RectConversions
import app.keyboard.KeyCodes
import app.keyboard.KeyEventTypes
import app.keyinput.KeyInput
import app.keyinput.Keys

class KeyFocusHandler(
    val view: HostView,
) : (KeyInput) -> Boolean {
    /**
     * Returns true when the key was consumed. Only a mapped key whose event type is 2 is handled
     * at all; every other key returns false at once.
     */
    override fun invoke(keyPressInfo: KeyInput): Boolean {
        val osKeyEvent = keyPressInfo.nativeEvent
        // A reused int array that receives window coordinates from getLocationInWindow.
        val locationBuffer = view.locationBuffer
        val keyCode = KeyCodes.keyOf(osKeyEvent.keyCode)
        // Several keys share a direction: for example, Page Up maps to 5 just like Up. Unmapped
        // keys yield null and fall through to return false.
        val focusDirection =
            if (Keys.matches(keyCode, Keys.TAB)) {
                FocusDirection(if (osKeyEvent.isShiftPressed) 2 else 1)
            } else if (Keys.matches(keyCode, Keys.DIRECTION_RIGHT)) {
                FocusDirection(4)
            } else if (Keys.matches(keyCode, Keys.DIRECTION_LEFT)) {
                FocusDirection(3)
            } else if (Keys.matches(keyCode, Keys.DIRECTION_UP) || Keys.matches(keyCode, Keys.PAGE_UP)) {
                FocusDirection(5)
            } else if (Keys.matches(keyCode, Keys.DIRECTION_DOWN) || Keys.matches(keyCode, Keys.PAGE_DOWN)) {
                FocusDirection(6)
            } else if (Keys.matches(keyCode, Keys.DIRECTION_CENTER) || Keys.matches(keyCode, Keys.ENTER) ||
                Keys.matches(keyCode, Keys.NUMPAD_ENTER)
            ) {
                FocusDirection(7)
            } else if (Keys.matches(keyCode, Keys.BACK) || Keys.matches(keyCode, Keys.ESCAPE)) {
                FocusDirection(8)
            } else {
                null
            }
        if (focusDirection != null && KeyEventTypes.typeOf(osKeyEvent) == 2) {
            val direction = focusDirection.value
            // When this is null, the FocusFinder fallback below is skipped.
            val androidDirection = FocusInterop.toAndroidDirection(direction)
            // The current focus rect seeds the owner's search, and later becomes the rect handed
            // to the next Android view.
            val focusedRect = view.fetchFocusRect()
            val moved =
                (view.getFocusOwner() as DefaultFocusOwner)
                    .focusSearch(direction, focusedRect, FocusMoveAction(focusDirection))
            // A null result counts as handled, so only an explicit false moves on to the
            // fallbacks.
            if (moved ?: true) {
                return true
            }
            // Only directions 1 and 2, from Tab and Shift+Tab, may leave the host; any other
            // direction stops here unhandled.
            if (direction != 1 && direction != 2) {
                return false
            }
            if (androidDirection != null) {
                // Find the next focusable view that is not inside this view
                val finder = FocusFinder.getInstance()
                var nextFocusView: View? = view
                // Starts from the host and steps through FocusFinder's order, skipping candidates
                // nested inside the host. It stops when a candidate outside the host is found,
                // when the search wraps back to the host, or when nothing is left.
                search@ while (nextFocusView != null) {
                    nextFocusView =
                        finder.findNextFocus(
                            view.rootView as ViewGroup,
                            nextFocusView,
                            androidDirection,
                        )
                    if (nextFocusView == null || nextFocusView == view) {
                        break
                    }
                    // Walks up the candidate's ancestors; if the host is among them, the candidate
                    // lies inside it, so the search goes on from that candidate.
                    var parent: ViewParent? = nextFocusView.parent
                    while (parent != null) {
                        if (parent === view) {
                            continue@search
                        }
                        parent = parent.parent
                    }
                    break
                }
                // Wrapping around to the host means no outside view exists.
                if (nextFocusView == view) {
                    nextFocusView = null
                }
                if (nextFocusView != null) {
                    val currentFocusedRect =
                        focusedRect?.let { RectConversions.toAndroidRect(it) } ?: error("Invalid rect")
                    nextFocusView.getLocationInWindow(locationBuffer)
                    val nextViewX = locationBuffer[0]
                    val nextViewY = locationBuffer[1]
                    view.getLocationInWindow(locationBuffer)
                    // Shifts the rect from host coordinates into the next view's coordinates. For
                    // example, a host at (0,100) and a next view at (0,400) offset the rect by
                    // (0,-300).
                    currentFocusedRect.offset(
                        locationBuffer[0] - nextViewX,
                        locationBuffer[1] - nextViewY,
                    )
                    val focusTaken =
                        FocusInterop.requestViewFocus(
                            nextFocusView,
                            androidDirection,
                            currentFocusedRect,
                        )
                    if (focusTaken) {
                        return true
                    }
                }
            }
            // Clear focus, then search again without a starting rect
            if (!(view.getFocusOwner() as DefaultFocusOwner).clearFocus(direction, false, false)) {
                // If clearing focus fails, the key still counts as consumed.
                return true
            }
            // A null result from this second search also counts as consumed.
            return (view.getFocusOwner() as DefaultFocusOwner)
                .focusSearch(direction, null, FocusMoveAction(focusDirection)) ?: true
        }
        return false
    }
}

class UiThreadRunner(
    val view: HostView,
) : (() -> Unit) -> Unit {
    override fun invoke(action: () -> Unit) {
        val handler = view.handler
        // Comparing loopers lets the action run synchronously when already on the view's thread,
        // instead of being posted.
        if (handler?.looper == Looper.myLooper()) {
            action()
        } else {
            view.handler?.post { action() }
        }
    }
}
