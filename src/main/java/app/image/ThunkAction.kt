/*
 * Wraps a zero-argument source and adapts its result by mode: passing it through, seeding a
 * PagerState page count, returning true, or returning a float.
 */
package app.image

import androidx.compose.foundation.pager.PagerState

class ThunkAction(
    private val source: () -> Any?,
    private val mode: Int,
) : () -> Any? {
    override fun invoke(): Any? =
        when (mode) {
            0 -> source()
            1 -> PagerState(0, 0F) { source() as Int }
            2, 3 -> {
                source()
                true
            }
            // Clamps the produced number to 0..1
            else -> (source() as Number).toFloat().coerceIn(0F, 1F)
        }
}
