/*
 * Wraps a focus direction as a callback that asks a target to take focus in it.
 */
package app.focus

import app.focusmodel.FocusDirection
import app.focusmodel.FocusTarget

class FocusMoveAction(
    val direction: FocusDirection,
) : (FocusTarget) -> Boolean {
    override fun invoke(target: FocusTarget): Boolean {
        return target.requestFocus(direction.value)
    }
}
