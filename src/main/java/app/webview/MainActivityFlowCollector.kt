/*
 * Debounces the activity's network-status flow, drops repeated values, and passes each remaining
 * status to a connectivity collector.
 */
package app.webview

import app.image.StatelessCallback
import app.ui.ConnectivityCollector
import com.web2native.MainActivity
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged

internal class MainActivityFlowCollector(val activity: MainActivity) {
    suspend fun collect() {
        // With no monitor, this returns at once without collecting anything.
        val flow = activity.networkMonitor ?: return
        // The debounce timeout for each value comes from StatelessCallback(13).
        val combined = callbackFlow { NetworkStatusProducer(flow).run { produce() } }.debounce { StatelessCallback(13)(it) as Long }.distinctUntilChanged()
        combined.collect(ConnectivityCollector(1, activity))
    }
}
