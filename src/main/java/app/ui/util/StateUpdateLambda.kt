package app.ui.util

import androidx.compose.ui.semantics.SemanticsConfiguration as i_2
import androidx.compose.ui.semantics.SemanticsProperties as p_2
import kotlin.jvm.internal.Lambda

object StateUpdateLambda : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(obj: Any?): Any? {
        val state = obj as i_2
        state[p_2.IsPopup] = Unit
        return Unit
    }
}
