package listener

import android.os.Bundle
import android.os.Handler
import client.ReferrerClientState
import com.android.installreferrer.api.ReferrerDetails
import referrer.InstallReferrerFetcher

/** The setup's result (0 connected, else the store's referrer can't be had): the referrer, or none, goes to the fetcher. */
class ReferrerResultHandler(
    val handler: Handler, val timeoutTask: Runnable, val clientState: ReferrerClientState,
    val fetcher: InstallReferrerFetcher, val targetUrl: String, val kind: Int
) {
    fun onSetupFinished(code: Int) {
        // The timeout is removed first, so it cannot fire after a result has arrived.
        handler.removeCallbacks(timeoutTask)
        // The fetcher takes one delivery; a late result is dropped.
        if (fetcher.done) return
        val referrer = if (code == 0) {
            val bundle = Bundle().apply { putString("package_name", clientState.appContext.packageName) }
            // Needs referrerService, which the connection sets before reporting code 0.
            ReferrerDetails(clientState.referrerService!!.c(bundle)).installReferrer
        } else null
        // Unbinds only after a successful setup.
        clientState.serviceConnection?.takeIf { code == 0 }?.let { clientState.appContext.unbindService(it) }
        fetcher.deliver(referrer, targetUrl)
    }
}
