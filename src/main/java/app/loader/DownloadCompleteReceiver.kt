/*
 * Reacts to a finished-download broadcast by either opening the file through the handler or
 * storing the intent on the handler and passing the handler's current file name to the callback.
 */
package app.loader

import app.webview.FileNameCallback
import app.webview.WebAppScreen

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class DownloadCompleteReceiver(
    val downloadHandler: DownloadHandler,
    val fileNameCallback: FileNameCallback
) : BroadcastReceiver() {
    override fun onReceive(ctxt: Context, intent: Intent) {
        // The handler must have been built from a WebAppScreen, since dataObject is cast to it; a
        // null setting counts as off and takes the else branch.
        if (((downloadHandler.dataObject as WebAppScreen).appConfig.openFileAfterDownload == true)) {
            val uri = downloadHandler.getDownloadUri(intent)
            downloadHandler.openDownloadedFile(uri)
        } // Auto open downloaded file
        else {
            downloadHandler.bufferPool = intent
            val fileName = downloadHandler.fileName as String?
            if (fileName != null) {
                fileNameCallback.invoke(fileName)
            }
        }
    }
}
