package client

import android.content.Context
import android.content.ServiceConnection
import com.google.android.finsky.externalreferrer.IGetInstallReferrerService

/** The referrer client's state: 0 disconnected, 1 connecting, 2 connected, 3 closed. */
class ReferrerClientState(context: Context) {
    /**
     * Only the application context is kept, so the client holds on to no activity.
     */
    val appContext: Context = context.applicationContext
    var connectionState = 0
    var referrerService: IGetInstallReferrerService? = null
    var serviceConnection: ServiceConnection? = null
}
