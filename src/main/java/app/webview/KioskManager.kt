package app.webview

import android.util.Log

/**
 * Kiosk mode tracker for a WebView activity.
 * Reads whether kiosk mode is enabled in the app config and
 * owns the KioskPolicy reference used during the session.
 */
class KioskManager(val appState: AppViewModel) {

    val kioskController: KioskPolicy

    init {
        // Logs at error level on every construction.
        Log.e("KioskCheck", "KioskManager created — isKioskOn = ${isKioskOn()}")
        // The policy is created whether or not kiosk mode is on.
        kioskController = KioskPolicy(appState.activity)
    }

    /**
     * Returns true only when the app config has explicitly enabled kiosk mode.
     */
    fun isKioskOn(): Boolean {
        // A null setting counts as off.
        return appState.appConfig.kioskMode == true
    }
}
