/*
 * Runs one deferred step on the host screen, chosen by kind: wrap the activity, fetch the
 * Bluetooth adapter, show a conversation, read screen state, or navigate back.
 */
package app.webview

import android.bluetooth.BluetoothManager

internal class DeferredInitAction(private val host: WebAppScreen, private val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> ActivityHolder(host.activity)
        1 -> (host.activity.getSystemService("bluetooth") as BluetoothManager).getAdapter()
        2 -> {
            host.orufyConnectHandler?.let { it.showConversation(host.activity) }
            Unit
        }
        3 -> {
            host.screenState
            Unit
        }
        else -> {
            val client = host.pushClient
            // Finish the activity when there is no entry to go back to
            if ((client?.previousBackStackEntry?.destination ?: null) == null) {
                host.activity.finish()
            }
            // Pop still runs after finish is requested, so with no previous entry both happen.
            host.pushClient?.popBackStack()
            Unit
        }
    }
}
