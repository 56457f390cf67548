/*
 * Marks the given SemanticsConfiguration as a popup through IsPopup, and any other argument type
 * makes the cast throw.
 */
package app.ui.util

import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsProperties
import kotlin.jvm.internal.Lambda

object StateUpdateLambda : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(obj: Any?): Any? {
        val state = obj as SemanticsConfiguration
        state[SemanticsProperties.IsPopup] = Unit
        return Unit
    }
}
