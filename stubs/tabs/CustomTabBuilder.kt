// Stand-in for androidx.browser's CustomTabsIntent.Builder (not served here): only the members this app calls.
package tabs

import android.app.Activity
import android.content.Intent
import android.net.Uri

class CustomTabBuilder {
    fun build() = CustomTab()

    /** CustomTabsIntent: its intent, and launchUrl. */
    class CustomTab {
        val intent = Intent(Intent.ACTION_VIEW)

        fun launch(activity: Activity, uri: Uri) {
            intent.data = uri
            activity.startActivity(intent)
        }
    }
}
