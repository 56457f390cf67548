/*
 * Handles a dialog button press in one of two ways chosen by kind, clearing the prompt's active
 * flag first in both. Kind 0 launches the stored launcher with an empty string; any other kind
 * refuses the pending geolocation request, may finish the activity, then dismisses the dialog.
 */
package app.webview

import android.content.DialogInterface
import android.webkit.GeolocationPermissions
import androidx.activity.result.ActivityResultLauncher
import app.admob.bridge.LocationPrompt
import com.web2native.MainActivity

/**
 * Dialog button handler; [kind] 0 answers with an empty result, any other kind
 * denies the pending geolocation request.
 */
class DialogClickHandler(
    val holder: LocationPrompt,
    val kind: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            0 -> {
                holder.active = false
                (holder.extra as ActivityResultLauncher<String>).launch("")
            }
            else -> {
                holder.active = false
                val appViewModel = holder.holder as AppViewModel
                val callback = appViewModel.locationManager.geolocationCallback as GeolocationPermissions.Callback?
                callback?.invoke(
                    appViewModel.locationManager.geolocationOrigin as String?,
                    false,
                    false
                )
                if (appViewModel.appConfig.closeAppOnCancelClickOnDialog == true) {
                    (holder.target as MainActivity).finish()
                }
                // A null dialog throws here, after the callback and any finish call have already
                // run.
                dialog!!.dismiss()
            }
        }
    }
}
