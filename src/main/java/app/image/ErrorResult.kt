package app.image

import androidx.compose.ui.graphics.painter.Painter
import coil3.request.ErrorResult as LoadError

/** Image state after a failed load, holding the painter to draw and the failed result. */
data class ErrorResult(
    override val painter: Painter?,
    val result: LoadError,
) : ImageResult() {
    /**
     * Prints painter and result under the short Error label.
     */
    override fun toString(): String = "Error(painter=$painter, result=$result)"
}
