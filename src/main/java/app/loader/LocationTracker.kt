package app.loader

import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.webkit.GeolocationPermissions
import androidx.activity.result.contract.ActivityResultContract
import app.admob.bridge.LocationPrompt
import app.webview.WebAppScreen

/** The page's pending location request, and the prompt that asks for location services when they are off. */
class LocationTracker(screen: WebAppScreen) {
    /**
     * Set before each prompt check; a later page request overwrites both before the prompt runs.
     */
    var geolocationCallback: GeolocationPermissions.Callback? = null
    var geolocationOrigin: String? = null

    /** Its Ok opens the location settings; back from them, the pending request is answered. */
    val prompt = LocationPrompt(screen.activity, screen.activity.registerForActivityResult(LocationSettings()) {
        // Answers with the permission as it stands on return, whatever the settings screen's
        // result code; false means the answer is not retained.
        geolocationCallback?.invoke(geolocationOrigin, LocationPrompt.hasLocationPermission(screen.activity), false)
    }, screen)
}

/** Opens the system's location settings (the input is not used). */
class LocationSettings : ActivityResultContract<String, Int>() {
    override fun createIntent(context: Context, input: String) = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
    /**
     * The raw result code; the callback above does not read it.
     */
    override fun parseResult(resultCode: Int, intent: Intent?) = resultCode
}
