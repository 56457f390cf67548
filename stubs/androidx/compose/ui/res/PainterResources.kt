// Stand-in for ui-android's painterResource(id) (Compose here is the desktop build, which can't draw Android
// drawables): the resource must exist, as there; it is painted as a plain grey placeholder.
package androidx.compose.ui.res

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext

@Composable
fun painterResource(id: Int): Painter {
    LocalContext.current.resources.getResourceName(id)
    return remember { ColorPainter(Color.Gray) }
}
