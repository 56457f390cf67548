package app.permissions

import android.net.Uri
import androidx.core.app.ActivityCompat
import app.webview.PermissionHandler
import app.webview.WebAppScreen

/**
 * Asks for the runtime permission a page's permission link names in its last path segment (w2n://permission/camera
 * asks for android.permission.CAMERA), through the system's dialog.
 */
class PermissionPrompt(val screen: WebAppScreen) : PermissionHandler {
    override fun requestPermission(uri: String, fromPage: Boolean) {
        // A URI without a path segment asks for nothing.
        val name = Uri.parse(uri).lastPathSegment ?: return
        // Uppercased and prefixed, so only android.permission names can be asked; results arrive
        // under request code 1004.
        ActivityCompat.requestPermissions(screen.activity, arrayOf("android.permission." + name.uppercase()), 1004)
    }
}
