package app.ui

import app.webview.NetworkState
import com.web2native.MainActivity
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the main activity's network state (kind 1): losing the network shows the no-internet screen, getting it
 * back after a loss reloads the page, which returns from that screen.
 */
class ConnectivityCollector(val kind: Int, val activity: MainActivity) : FlowCollector<NetworkState> {
    override suspend fun emit(value: NetworkState) {
        val screen = activity.webScreen
        val connected = value == NetworkState.Available
        // isOnline shows the no-internet screen when there is no network
        if (!connected) screen.navigationGuard.isOnline()
        else if (screen.wasConnected == false) screen.navigationGuard.reloadWebView()
        screen.wasConnected = connected
    }
}
