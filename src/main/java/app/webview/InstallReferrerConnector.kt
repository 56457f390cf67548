/*
 * Starts a one-time install referrer lookup unless a stored flag says it was already done, and
 * skips it entirely when the constructor gets variant 1. connect builds the fetcher, the target
 * URL, a client state and a main-thread timeout, then checks the client's connection state and the
 * Play Store service before binding to it. Every outcome, whether an early return or a bind
 * failure, is reported through ReferrerResultHandler.onSetupFinished with a numeric code. After a
 * successful bind, further results go to ReferrerServiceConnection.
 */
package app.webview

import parser.ReferrerParser
import referrer.InstallReferrerFetcher
import client.ReferrerClientState
import listener.ReferrerResultHandler
import connection.ReferrerServiceConnection
import logging.AppStateHolder
import app.admob.bridge.BridgeLambda
import app.focus.TimeoutTask
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper

/**
 * Connects to the Play Store install referrer service unless the referrer was already checked.
 * Variant 1 only stores the state.
 */
class InstallReferrerConnector(val state: AppViewModel, variant: Int) : Marker {

    init {
        // Only variant 1 skips the lookup; then the object just keeps the state reference.
        if (variant != 1) {
            connect()
        }
    }

    private fun connect() {
        val activity = state.hostActivity
        val pref = activity.getSharedPreferences("google_install_referrer", Context.MODE_PRIVATE)
        
        // Reads a private preference; when it is already true nothing below runs. This method
        // never writes the flag.
        if (!pref.getBoolean("is_referrer_checked", false)) {
            val fetcher = InstallReferrerFetcher(activity, ReferrerParser(9), BridgeLambda(5, this))
            
            val referrerConfig = state.appConfig.installReferrer
            // Falls back to the literal "targetUrl" when the configured URL is null or empty; for
            // example a config value of "" yields "targetUrl".
            val targetUrl = if (referrerConfig?.targetUrl == null || referrerConfig.targetUrl.isEmpty()) {
                "targetUrl"
            } else {
                state.appConfig.installReferrer?.targetUrl!!
            }

            val clientState = ReferrerClientState(activity)
            val handler = Handler(Looper.getMainLooper())
            val timeoutTask = TimeoutTask(26, fetcher)
            // The timeout task is posted to run 5000 ms later on the main looper, before any
            // connection attempt, and the same handler and task are passed to the result handler.
            handler.postDelayed(timeoutTask, 5000L)
            val referrerResultHandler = ReferrerResultHandler(handler, timeoutTask, clientState, fetcher, targetUrl, 20)

            val context = clientState.appContext as Context
            val status = clientState.connectionState

            // Connection state 2 with both a service and a connection present counts as already
            // connected, so setup reports 0 without binding again.
            if (status == 2 && clientState.referrerService != null && clientState.serviceConnection != null) {
                AppStateHolder.logVerbose("Service connection is valid. No need to re-initialize.")
                referrerResultHandler.onSetupFinished(0)
                return
            }

            // States 1 and 3 both report 3 and stop; any other state goes on to the bind attempt.
            if (status == 1) {
                AppStateHolder.logWarn("Client is already in the process of connecting to the service.")
                referrerResultHandler.onSetupFinished(3)
                return
            }

            if (status == 3) {
                AppStateHolder.logWarn("Client was already closed and can't be reused. Please create another instance.")
                referrerResultHandler.onSetupFinished(3)
                return
            }

            AppStateHolder.logVerbose("Starting install referrer service setup.")
            
            val intent = Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE")
            intent.component = ComponentName("com.android.vending", "com.google.android.finsky.externalreferrer.GetInstallReferrerService")

            // Asks the package manager which services answer the explicit Play Store intent; a
            // null or empty list means the service is unavailable, reported as 2.
            val resolveInfo = context.packageManager.queryIntentServices(intent, 0)

            if (resolveInfo != null && !resolveInfo.isEmpty()) {
                // Only the first resolved entry is checked.
                val serviceInfo = resolveInfo[0].serviceInfo

                if (serviceInfo != null) {
                    val packageName = serviceInfo.packageName
                    val className = serviceInfo.name

                    // The Play Store must be the resolved service and at least version 80837300.
                    if ("com.android.vending" != packageName || className == null) {
                        AppStateHolder.logWarn("Play Store missing or incompatible. Version 8.3.73 or later required.")
                        clientState.connectionState = 0
                        referrerResultHandler.onSetupFinished(2)
                    } else {
                        try {
                            // A missing package throws NameNotFoundException, handled below as result 2.
                            val packageInfo = context.packageManager.getPackageInfo("com.android.vending", PackageManager.GET_META_DATA)
                            // Anything below 80837300, for example 80837299, is reported as 2, the
                            // same code as a missing package.
                            if (packageInfo.versionCode < 80837300) {
                                AppStateHolder.logWarn("Play Store missing or incompatible. Version 8.3.73 or later required.")
                                clientState.connectionState = 0
                                referrerResultHandler.onSetupFinished(2)
                            } else {
                                // Binds with a copy of the resolved intent; the connection is
                                // stored on the client state before bindService, so it is already
                                // set when its callbacks arrive.
                                val finalIntent = Intent(intent)
                                val serviceConnection = ReferrerServiceConnection(clientState, referrerResultHandler)
                                clientState.serviceConnection = serviceConnection

                                try {
                                    // Every failure path below resets the state to 0 before
                                    // reporting: 1 blocked, 4 no permission.
                                    val binded = context.bindService(finalIntent, serviceConnection, Context.BIND_AUTO_CREATE)
                                    if (binded) {
                                        // A successful bind reports nothing here; the result comes
                                        // later through the service connection.
                                        AppStateHolder.logVerbose("Service was bonded successfully.")
                                    } else {
                                        AppStateHolder.logWarn("Connection to service is blocked.")
                                        clientState.connectionState = 0
                                        referrerResultHandler.onSetupFinished(1)
                                    }
                                } catch (e: SecurityException) {
                                    AppStateHolder.logWarn("No permission to connect to service.")
                                    clientState.connectionState = 0
                                    referrerResultHandler.onSetupFinished(4)
                                }
                            }
                        } catch (e: PackageManager.NameNotFoundException) {
                            AppStateHolder.logWarn("Play Store missing or incompatible. Version 8.3.73 or later required.")
                            clientState.connectionState = 0
                            referrerResultHandler.onSetupFinished(2)
                        }
                    }
                } else {
                    clientState.connectionState = 0
                    AppStateHolder.logVerbose("Install Referrer service unavailable on device.")
                    referrerResultHandler.onSetupFinished(2)
                }
            } else {
                clientState.connectionState = 0
                AppStateHolder.logVerbose("Install Referrer service unavailable on device.")
                referrerResultHandler.onSetupFinished(2)
            }
        }
    }
}
