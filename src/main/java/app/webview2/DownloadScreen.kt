package app.webview2

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.savedstate.read
import app.webview.ConnectivityWatcher
import app.webview.InitCoroutine
import app.webview.WebAppScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** A colour of the link's query, or the default when the link has none ("null" included). */
private fun Uri.color(name: String, default: Color) =
    getQueryParameter(name)?.let { runCatching { Color(android.graphics.Color.parseColor(it)) }.getOrNull() } ?: default

/**
 * downloadScreen/{url}: the link's title on a bar of its colours, the file's URL (the link's url parameter, or the
 * link itself) and the button that downloads it.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun DownloadScreen(screen: WebAppScreen) {
    // The link is parsed once and kept across recompositions. A missing url argument parses to a
    // link with no query parameters.
    val link = remember { Uri.parse(screen.pushClient?.currentBackStackEntry?.arguments?.read { getStringOrNull("url") } ?: "") }
    // The url query parameter is taken as the file's URL when present. Without it, the whole link
    // is the file's URL.
    val url = link.getQueryParameter("url") ?: link.toString()
    Column(Modifier.fillMaxSize().background(Color.White)) {
        // An absent or unparsable colour falls back to a white bar with black text. parseColor's
        // exception is caught in color().
        Text(link.getQueryParameter("title") ?: "", Modifier.fillMaxWidth().background(link.color("titleBarBgColor", Color.White)).padding(16.dp),
            link.color("titleBarContentColor", Color.Black))
        Text(url, Modifier.padding(16.dp))
        // Each tap builds a new watcher carrying the URL and launches its own download on the
        // screen's main scope, so repeated taps start repeated downloads.
        Button(onClick = {
            val owner = ConnectivityWatcher(screen.activity, screen, 0).also { it.url = url }
            screen.mainScope.launch(block = InitCoroutine(owner, null) as suspend CoroutineScope.() -> Unit)
        }, Modifier.padding(16.dp)) { Text("Download") }
    }
}
