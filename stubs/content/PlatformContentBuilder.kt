// Stand-in for androidx.core's ContentInfoCompat.BuilderCompat31Impl (package-private there): only the members this app calls, under the names it uses.
package content

import android.content.ClipData
import viewcompat.LegacyContentBuilder

class PlatformContentBuilder(clip: ClipData, source: Int) : LegacyContentBuilder() {
    init {
        this.clip = clip
        this.source = source
    }
}
