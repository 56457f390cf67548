// Stand-in for Compose UI graphics' Android toAndroidRect (Android-only, not served here).
package app.graphics

import androidx.compose.ui.geometry.Rect

object RectConversions {
    fun toAndroidRect(rect: Rect): android.graphics.Rect =
        android.graphics.Rect(rect.left.toInt(), rect.top.toInt(), rect.right.toInt(), rect.bottom.toInt())
}
