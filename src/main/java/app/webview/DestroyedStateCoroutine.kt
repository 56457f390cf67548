/*
 * Collects network-state updates for the activity, restarting collection each time its lifecycle
 * reaches STARTED and cancelling it when it falls below.
 */
package app.webview

import androidx.lifecycle.Lifecycle
import com.web2native.MainActivity
import androidx.lifecycle.repeatOnLifecycle

class DestroyedStateCoroutine(val activity: MainActivity) {
    suspend fun run() {
        val collector = MainActivityFlowCollector(activity)
        val lifecycle = activity.lifecycle
        // Nothing is collected once the activity is destroyed
        if (lifecycle.currentState != Lifecycle.State.DESTROYED) {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) { collector.collect() }
        }
    }
}
