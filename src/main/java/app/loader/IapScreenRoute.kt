package app.loader

import R.W_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.ui.IapScreen
import app.webview.AppViewModel
import app.webview2.ConfigChangeHandler

class IapScreenRoute(
    val host: AppViewModel,
    val stateHolder: W_2
) : y7.g_2 {

    @Composable
    override fun invoke(
        composableScope: v.g_2,
        backStackEntry: Y2.d_2
    ) {
        val subscriptionId = host.getAppConfig()?.IAP_LAUNCH_ACTIVITY?.data
        val activity = host.activity
        // Remembered per host, so recomposition keeps the same handler instead of building a new
        // one each frame; a different host yields a new handler.
        val handler = remember(host) {
            ConfigChangeHandler(host, stateHolder, 6)
        }
        IapScreen(host, subscriptionId, activity, handler)
    }
}
