/*
 * Forwards default-network callbacks into a ProducerScope as NetworkState values, each sent from
 * its own coroutine launched in that scope, so the callback returns without waiting for the
 * channel to accept the value.
 */
package app.webview

import android.net.ConnectivityManager
import android.net.Network
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch

/**
 * Default network callback that sends each network state change into the producer scope.
 */
class NetworkStateCallback(val scope: ProducerScope<NetworkState>) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        scope.launch { scope.send(NetworkState.Available) }
    }

    override fun onLost(network: Network) {
        super.onLost(network)
        scope.launch { scope.send(NetworkState.Lost) }
    }

    override fun onUnavailable() {
        super.onUnavailable()
        scope.launch { scope.send(NetworkState.Unavailable) }
    }
}
