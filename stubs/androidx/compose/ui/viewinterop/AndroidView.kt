// Stand-in for ui-android's AndroidView (Compose here is the desktop build): the view is made by its factory, updated
// on every composition and when the state that update reads changes (as the real one does), and added to the activity's content view for as long as it is composed, so it is a real view.
// A view that already sits in a layout is shown with that layout (its topmost parent).
package androidx.compose.ui.viewinterop

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext

@Composable
fun <T : View> AndroidView(factory: (Context) -> T, modifier: Modifier = Modifier, update: (T) -> Unit = {}) {
    val context = LocalContext.current
    val view = remember { factory(context) }
    Box(modifier)
    val latest = rememberUpdatedState(update)
    val observer = remember { SnapshotStateObserver { Handler(Looper.getMainLooper()).post(it) }.apply { start() } }
    val runUpdate = remember { object : (T) -> Unit { override fun invoke(v: T) = observer.observeReads(v, this) { latest.value(v) } } }
    SideEffect { runUpdate(view) }
    DisposableEffect(view) {
        val content = (context as Activity).findViewById<ViewGroup>(android.R.id.content)!!
        val host = generateSequence<View>(view) { it.parent as? View }.last()
        // The view is laid out by the content view, not at the Box's place and size as on Android.
        if (host.parent == null) content.addView(host)
        onDispose { observer.stop(); content.removeView(host) }
    }
}
