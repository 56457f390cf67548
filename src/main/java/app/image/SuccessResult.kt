package app.image

import app.painting.Painter
import app.request.LoadSuccess

/** Image state after a successful load, holding the painter to draw and the result. */
data class SuccessResult(
    override val painter: Painter,
    val result: LoadSuccess,
) : ImageResult() {
    /**
     * Prints painter and result under the short Success label.
     */
    override fun toString(): String = "Success(painter=$painter, result=$result)"
}
