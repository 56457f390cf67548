package app.image

import androidx.compose.ui.graphics.painter.Painter
import coil3.request.SuccessResult as LoadSuccess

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
