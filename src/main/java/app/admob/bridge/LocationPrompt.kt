package app.admob.bridge

import android.app.AlertDialog
import android.content.Context
import android.location.LocationManager
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import app.webview.DialogClickHandler
import app.webview.WebAppScreen
import com.web2native.MainActivity

/** Opens the location settings; the prompt's Ok launches it. */
typealias ResultLauncher = ActivityResultLauncher<String>

/**
 * Asks the user to turn location services on; the dialog's buttons are DialogClickHandler's.
 */
class LocationPrompt {
    @JvmField
    val target: Any?
    @JvmField
    var extra: Any? = null
    @JvmField
    var holder: Any? = null
    /** Whether the dialog shows. */
    @JvmField
    var active: Boolean = false

    // target must be a MainActivity and holder a WebAppScreen, because the other methods cast them
    // back.
    constructor(activity: MainActivity, callback: ResultLauncher, handler: WebAppScreen) {
        this.target = activity
        // extra holds the launcher that opens the location settings.
        this.extra = callback
        this.holder = handler
    }

    // Only an exact true shows the dialog; a null setting counts as off.
    fun checkLocation() {
        val webScreen = holder as WebAppScreen
        // The dialog is shown only when the config asks for location and location services are
        // off.
        if (webScreen.appConfig.showDialogForGpsProvider == true) {
            // The !! throws if no LocationManager is returned.
            if (!LocationManagerCompat.isLocationEnabled((target as MainActivity).getSystemService(LocationManager::class.java)!!)) {
                showGpsDialog()
            }
        }
    }

    fun showGpsDialog() {
        // Guards against stacking dialogs; nothing in this class clears the flag.
        if (active) return
        // The flag is set before the dialog is built, so every later call returns at once.
        active = true
        // Not cancelable, so the dialog ends only through one of its two buttons.
        AlertDialog.Builder(target as MainActivity)
            .setMessage("Please enable GPS/Location Services")
            .setCancelable(false)
            .setPositiveButton("Ok", DialogClickHandler(this, 0))
            .setNegativeButton("Cancel", DialogClickHandler(this, 1))
            .show()
    }

    companion object {
        /**
         * Either coarse or fine location permission is enough.
         */
        @JvmStatic
        fun hasLocationPermission(context: Context): Boolean {
            // 0 is PackageManager.PERMISSION_GRANTED. Fine location is queried only when coarse
            // location is denied.
            return ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") == 0 ||
                   ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == 0
        }
    }
}
