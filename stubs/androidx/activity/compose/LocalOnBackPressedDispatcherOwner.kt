// Stand-in for activity-compose's LocalOnBackPressedDispatcherOwner (not served here): the composition's context when it
// owns a back dispatcher.
package androidx.activity.compose

import androidx.activity.OnBackPressedDispatcherOwner
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

object LocalOnBackPressedDispatcherOwner {
    val current: OnBackPressedDispatcherOwner?
        @Composable get() = LocalContext.current as? OnBackPressedDispatcherOwner
}
