package app.webview

import app.common.NoOpCallback
import app.ui.ConnectivityCollector
import com.web2native.MainActivity
import kotlinx.coroutines.channels.BufferOverflow
import kotlin.coroutines.EmptyCoroutineContext

internal class MainActivityFlowCollector(val activity: MainActivity) {
    suspend fun collect() {
        // Without a network monitor there is nothing to collect.
        val flow = activity.networkMonitor ?: return
        val combined = M7.S_2.g(M7.M_2(M7.p_2(NoOpCallback(13), M7.c_2(NetworkStatusProducer(flow, null), EmptyCoroutineContext, -2, BufferOverflow.SUSPEND), null))) ?: return
        // Suspends until the combined flow completes or the coroutine is cancelled.
        combined.collect(ConnectivityCollector(1, activity))
    }
}
