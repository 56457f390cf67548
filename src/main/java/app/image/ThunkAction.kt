package app.image

import android.support.v4.media.session.b_2
import app.pager.PagerState

class ThunkAction(
    private val source: () -> Any?,
    private val mode: Int,
) : () -> Any? {
    override fun invoke(): Any? =
        when (mode) {
            0 -> source()
            1 -> PagerState(0, 0F, source)
            // Modes 2 and 3 call source only for its effect and always return true.
            2, 3 -> {
                source()
                true
            }
            // Clamps the produced number to 0..1
            else -> b_2.q((source() as Number).toFloat(), 0F, 1F)
        }
}
