/*
 * Composable for the in-app purchase route. It reads the launch data from the app config, which is
 * null when the config or its entry is missing, and takes the host's activity. It passes both to
 * IapScreen together with a ConfigChangeHandler that is remembered per host instance.
 */
package app.loader

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.ui.IapScreen
import app.webview.AppViewModel
import app.webview2.ConfigChangeHandler
import androidx.navigation.NavBackStackEntry

class IapScreenRoute(
    val host: AppViewModel,
    val stateHolder: MutableState<Any?>
) {

    @Composable
    operator fun invoke(
        composableScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        val subscriptionId = host.appConfig?.IAP_LAUNCH_ACTIVITY?.data
        val activity = host.activity
        // Keyed on host, so the handler survives recomposition and is rebuilt only when a
        // different host is passed.
        val handler = remember(host) {
            ConfigChangeHandler(host, stateHolder, 6)
        }
        IapScreen(host, subscriptionId, activity, handler)
    }
}
