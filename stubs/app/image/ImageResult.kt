// Stand-in for coil-compose's sealed AsyncImagePainter.State (a sealed type can't be extended here).
package app.image

import androidx.compose.ui.graphics.painter.Painter

abstract class ImageResult {
    abstract val painter: Painter?
}
