package app.webview2

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/** The screens' shared pieces. */
object WebViewHelpers {
    /** A full screen's content padding. */
    fun screenModifier(modifier: Modifier): Modifier = modifier.padding(24.dp)

    /** The screen's sign, dark on a light [color], light on a dark one. */
    @Composable
    fun SplashLogo(color: String) {
        Icon(Icons.Filled.Warning, null, Modifier.size(96.dp), tint = contentColor(color))
    }

    /** The screen's texts: the first [count] of [urls] (all when null), the first as the title. */
    @Composable
    fun ArrangeItems(urls: List<String>, count: Int?) {
        urls.take(count ?: urls.size).forEachIndexed { index, text ->
            Text(
                text,
                Modifier.padding(8.dp),
                style = if (index == 0) MaterialTheme.typography.titleLarge else MaterialTheme.typography.bodyLarge,
                fontWeight = if (index == 0) FontWeight.Bold else null,
                textAlign = TextAlign.Center,
            )
        }
    }

    private fun contentColor(color: String) =
        if (Color(android.graphics.Color.parseColor(color)).luminance() > 0.5f) Color.DarkGray else Color.White
}
