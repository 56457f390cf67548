package app.ui.util

import R.Composer
import kotlin.jvm.internal.Lambda

object ConditionalSkipLambda : Lambda<Any?>(2), (Any?, Any?) -> Any? {
    override fun invoke(obj: Any?, obj2: Any?): Any? {
        val composer = obj as Composer
        val flags = (obj2 as Number).toInt()
        // Nothing is emitted; the group is only skipped when its inputs are unchanged
        if (!composer.K(flags and 1, (flags and 3) != 2)) {
            composer.N()
        }
        return Unit
    }
}
