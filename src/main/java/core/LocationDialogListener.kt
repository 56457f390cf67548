package core

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings
import app.admob.bridge.MultiModeHandler

/** The screen whose config the location prompt reads, as for the link rules (UrlBridge). */
typealias DataObject = app.webview.WebAppScreen

/**
 * The location prompt's buttons: [kind] 0 (Ok) opens the location settings, 1 (Cancel) only closes the prompt. Either
 * lets the prompt be shown again.
 */
class LocationDialogListener(private val prompt: MultiModeHandler, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        prompt.active = false
        if (kind == 0) (prompt.target as Activity).startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }
}
