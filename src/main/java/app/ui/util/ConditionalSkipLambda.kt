package app.ui.util

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

@OptIn(androidx.compose.runtime.InternalComposeApi::class)
object ConditionalSkipLambda : Lambda<Any?>(2), (Any?, Any?) -> Any? {
    override fun invoke(obj: Any?, obj2: Any?): Any? {
        val composer = obj as Composer
        // When the low two flag bits equal 2, no parameters changed; bit 0 is passed through as
        // the second argument.
        val flags = (obj2 as Number).toInt()
        // Nothing is emitted; the group is only skipped when its inputs are unchanged
        if (!composer.shouldExecute((flags and 3) != 2, flags and 1)) {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
