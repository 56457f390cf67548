/*
 * Feeds a ProducerScope with connectivity states: it emits one state for the current network, then
 * registers a NetworkStateCallback for later changes and suspends in awaitClose until the channel
 * closes, when the teardown action runs.
 */
package app.webview

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.google.android.gms.common.j_2
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * Produces a flow of [NetworkState] values.
 */
class NetworkStatusProducer(private val connectivityHolder: j_2) {

    suspend fun ProducerScope<NetworkState>.produce() {
        // 1. Initial state determination
        val cm = connectivityHolder.n as ConnectivityManager
        val activeNetwork = cm.activeNetwork
        
        val initialState = if (activeNetwork == null) {
            NetworkState.Unavailable
        } else {
            val caps = cm.getNetworkCapabilities(activeNetwork)
            when {
                caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) && 
                caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) -> NetworkState.Available
                // A network with internet capability but no validation maps to Lost, not
                // Available.
                caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) -> NetworkState.Lost
                else -> NetworkState.Unavailable
            }
        }
        
        // trySend does not suspend, and its result is ignored.
        this.trySend(initialState)

        // 2. Callback registration
        val callback = NetworkStateCallback(this)
        try {
            (connectivityHolder.n as ConnectivityManager).registerDefaultNetworkCallback(callback)
        } catch (e: SecurityException) {
            // A SecurityException closes the channel with that error and returns before
            // awaitClose.
            this.close(e)
            return
        }

        // 3. Teardown block
        awaitClose { DispatchingAction(3, connectivityHolder, callback)() }
    }
}
