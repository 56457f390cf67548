/*
 * Builds two composable lambdas for the web app screen. AssetImageContent decodes an image from
 * the app's assets into a bitmap painter and falls back to a resource painter when nothing loads.
 * The painter is remembered and keyed on the path state, so it reloads only when the path changes.
 * ScreenBoxContent draws the screen's content above its body and registers a back handler with an
 * exit action.
 */
package app.webview2

import android.graphics.drawable.Drawable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.core.graphics.drawable.toBitmap
import androidx.activity.compose.BackHandler
import app.webview.WebAppScreen
import java.io.IOException

/** Shows the image asset at [imagePath], or the bundled placeholder when it cannot be loaded. */
internal fun AssetImageContent(
  imagePath: MutableState<String?>,
  host: WebAppScreen,
): @Composable () -> Unit = {
  val painter = remember(imagePath.value) {
    // A null path gives no painter, so the fallback resource is drawn.
    if (imagePath.value != null) {
      val path = imagePath.value!!
      val assetManager = host.context.assets
      var drawable: Drawable? = null
      try {
        if (path != "") {
          // The stream is closed by use once decoding finishes, and a null result from
          // createFromStream also leads to the fallback.
          drawable = assetManager.open(path).use { inputStream -> Drawable.createFromStream(inputStream, null) }
        }
      } catch (e: IOException) {
        // A missing or unreadable asset is logged and treated as having no image, so composition
        // does not fail.
        e.printStackTrace()
        drawable = null
      }
      if (drawable != null) BitmapPainter(drawable.toBitmap().asImageBitmap()) else null
    } else {
      null
    }
  }

  Image(
    painter = painter ?: painterResource(2131230881),
    contentDescription = null,
    modifier = Modifier.fillMaxSize().background(Color.White).clip(RoundedCornerShape(3)),
    contentScale = ContentScale.FillWidth,
  )
}

internal fun ScreenBoxContent(
  host: WebAppScreen,
  state: MutableState<*>,
): @Composable () -> Unit = {
  WebAppScreenContent(host)
  Box(modifier = Modifier.fillMaxWidth()) {
    ScreenBody(host, host.bodyState)
  }
  val action = remember(host) { ExitAction(host, state as MutableState<Any?>, 1) }
  BackHandler(false, action)
}
