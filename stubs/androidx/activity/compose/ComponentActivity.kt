// Stand-in for activity-compose's setContent (the Android Compose host is not served here): the composition runs in an
// ImageComposeScene whose effects and frames are driven from the main looper, so the looper's clock moves it on, and
// renderContent() draws the current screen to an image. The activity's back reaches the composition's navigation events
// (the navigation host's back stack) as on Android.
@file:OptIn(InternalComposeUiApi::class)
@file:Suppress("DEPRECATION")

package androidx.activity.compose

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionContext
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.backhandler.LocalCompatNavigationEventDispatcherOwner
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Density
import androidx.navigationevent.NavigationEventDispatcher
import androidx.navigationevent.NavigationEventDispatcherOwner
import androidx.navigationevent.NavigationEventInput
import kotlinx.coroutines.android.asCoroutineDispatcher
import org.jetbrains.skia.Image
import java.util.WeakHashMap

private val scenes = WeakHashMap<ComponentActivity, ImageComposeScene>()

/** The activity's navigation events; its back press is handed to them while one of their handlers is enabled. */
private class ActivityBackInput : NavigationEventInput(), NavigationEventDispatcherOwner {
    val callback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() = dispatchOnBackCompleted()
    }
    override val navigationEventDispatcher = NavigationEventDispatcher().also { it.addInput(this) }

    override fun onHasEnabledHandlersChanged(hasEnabledHandlers: Boolean) {
        callback.isEnabled = hasEnabledHandlers
    }
}

/**
 * The parent is ignored here; on Android, setContent composes with it as the parent context.
 */
fun ComponentActivity.setContent(parent: CompositionContext? = null, content: @Composable () -> Unit) {
    val metrics = resources.displayMetrics
    val handler = Handler(Looper.getMainLooper())
    val back = ActivityBackInput()
    val scene = ImageComposeScene(metrics.widthPixels, metrics.heightPixels, Density(metrics.density), handler.asCoroutineDispatcher()) {
        CompositionLocalProvider(
            LocalContext provides this, LocalConfiguration provides resources.configuration,
            LocalOnBackPressedDispatcherOwner.local provides this,
            LocalCompatNavigationEventDispatcherOwner provides back,
        ) { content() }
    }
    scenes[this] = scene
    // On Android the content is composed once the window is attached, after onCreate: its back comes before onCreate's callbacks.
    handler.post { onBackPressedDispatcher.addCallback(this, back.callback) }
    // A frame every 16 ms of the looper's clock while the activity lives, as the Choreographer would give
    handler.post(object : Runnable {
        override fun run() {
            if (isDestroyed) return scene.close()
            scene.render(SystemClock.uptimeMillis() * 1_000_000).close()
            handler.postDelayed(this, 16)
        }
    })
}

/** Draws the activity's Compose content as it is now. */
fun ComponentActivity.renderContent(): Image = scenes.getValue(this).render(SystemClock.uptimeMillis() * 1_000_000)

/** The scene the activity's Compose content is composed in (for its semantics). */
fun ComponentActivity.contentScene(): ImageComposeScene = scenes.getValue(this)
