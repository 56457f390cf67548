package connection

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import client.ReferrerClientState
import com.google.android.finsky.externalreferrer.IGetInstallReferrerService
import listener.ReferrerResultHandler

/** The bound store service: connected is setup result 0. */
class ReferrerServiceConnection(val clientState: ReferrerClientState, val listener: ReferrerResultHandler) : ServiceConnection {
    override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
        clientState.referrerService = IGetInstallReferrerService.Stub.b(binder)
        // State 2 is set before the listener is told, so onSetupFinished finds the service
        // connected.
        clientState.connectionState = 2
        listener.onSetupFinished(0)
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        clientState.referrerService = null
        // A disconnect only resets the state; no result goes to the listener.
        clientState.connectionState = 0
    }
}
