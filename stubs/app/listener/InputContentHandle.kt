// Stand-in for androidx.core's InputContentInfoCompat impl (private there): only the members this app calls, under the names it uses.
package app.listener

import android.content.ClipDescription
import android.net.Uri

interface InputContentHandle {
    fun requestPermission()
    fun inputContentInfo(): Any?
    fun getDescription(): ClipDescription
    fun contentUri(): Uri
    fun linkUri(): Uri?
}
