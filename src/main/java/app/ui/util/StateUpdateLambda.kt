package app.ui.util

import K0.i_2
import K0.p_2
import K0.r_2
import kotlin.jvm.internal.Lambda

object StateUpdateLambda : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(obj: Any?): Any? {
        val state = obj as i_2
        val properties = r_2.a
        state.v(p_2.u, Unit)
        return Unit
    }
}
