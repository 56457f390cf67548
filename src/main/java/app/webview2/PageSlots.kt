package app.webview2

import android.graphics.BitmapFactory
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.config.AppIconData
import app.config.MenuItem
import app.config.RichBottomBarData
import app.navigation.AppHelper
import app.ui.UrlLoader
import app.webview.PageSlot
import app.webview.WebAppScreen
import coil3.compose.AsyncImage
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

// What the page's slots draw (WebViewHelpers.finishWebViewSetup): each its own config, in its colours.

private val itemJson = Json { ignoreUnknownKeys = true }

private fun color(hex: String?, default: Color) = hex?.let { Color(android.graphics.Color.parseColor(it)) } ?: default

/** The header (w2nHeader): its items side by side, each on its background, its text in its colour, size and weight, or its image. */
@Composable
fun PageSlot.HeaderBar(items: List<AppIconData>) {
    Row(Modifier.fillMaxWidth().height(height)) {
        items.forEach { item ->
            Box(Modifier.weight(1f).fillMaxHeight().background(color(item.backgroundColor, Color.Transparent)), contentAlignment = Alignment.Center) {
                val text = item.iconText
                if (text != null) {
                    Text(text, color = color(item.color, Color.Unspecified), fontSize = item.fontSize?.sp ?: TextUnit.Unspecified,
                        fontWeight = item.fontWeight?.let { FontWeight(it) })
                } else if (item.imgPath != null) {
                    SlotImage(item.imgPath, 32.dp)
                }
            }
        }
    }
}

/** The footer (bottomNavigation) at the page's bottom edge: each item's image and title; a tap opens its URL through the app's link routing. */
@Composable
fun PageSlot.FooterBar(screen: WebAppScreen, items: List<JsonElement>) {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
        Row(Modifier.fillMaxWidth().height(height).background(MaterialTheme.colorScheme.surfaceVariant)) {
            items.map { itemJson.decodeFromJsonElement(MenuItem.serializer(), it) }.forEach { item ->
                Column(
                    Modifier.weight(1f).fillMaxHeight().clickable { item.url?.let { if (AppHelper.handleLivePreviewUrl(screen, it)) UrlLoader.loadUrl(screen, it) } },
                    Arrangement.Center, Alignment.CenterHorizontally,
                ) {
                    (item.iconAsset ?: item.iconUrl)?.let { SlotImage(it, 24.dp) }
                    item.title?.let { Text(it, color = MaterialTheme.colorScheme.onSurfaceVariant) }
                }
            }
        }
    }
}

/** The advanced bottom bar (ADVANCED_BOTTOM_NAVIGATION): its tabs on its background, with its corners and shadow; the first tab is active. */
@Composable
fun PageSlot.RichBottomBar(bar: RichBottomBarData) {
    val shape = RoundedCornerShape((bar.cornerRadius ?: 0f).dp)
    Row(Modifier.fillMaxWidth().height(height).shadow(if (bar.showShadow == true) 8.dp else 0.dp, shape).background(color(bar.bgColor, MaterialTheme.colorScheme.surface), shape)) {
        bar.tabs.orEmpty().forEachIndexed { index, _ ->
            // A tab holds no image: a plain mark in the tab's colour
            Box(Modifier.weight(1f).fillMaxHeight(), contentAlignment = Alignment.Center) {
                Box(Modifier.size(24.dp).background(color(if (index == 0) bar.activeColor else bar.iconColor, Color.Gray), CircleShape))
            }
        }
    }
}

/** The floating button (floatingButton): a round button at the page's bottom end. */
@Composable
fun PageSlot.FloatingButton() {
    Box(Modifier.fillMaxSize().padding(16.dp), contentAlignment = Alignment.BottomEnd) {
        FloatingActionButton({}, Modifier.size(height), shape = CircleShape) {}
    }
}

/** An image from the app's assets or the web; a plain grey box while it is missing. */
@Composable
private fun SlotImage(path: String, size: Dp) {
    val placeholder = ColorPainter(Color.LightGray)
    if (path.startsWith("http")) return AsyncImage(path, null, Modifier.size(size), placeholder = placeholder, error = placeholder)
    val assets = LocalContext.current.assets
    val bitmap = remember(path) { runCatching { assets.open(path).use { BitmapFactory.decodeStream(it) } }.getOrNull() }
    if (bitmap != null) Image(bitmap.asImageBitmap(), null, Modifier.size(size)) else Image(placeholder, null, Modifier.size(size))
}
