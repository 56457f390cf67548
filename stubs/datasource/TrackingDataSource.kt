// Stand-in for Media3's StatsDataSource (not served here): only the members the app reads.
package datasource

import android.net.Uri
import network.SourceFactory

class TrackingDataSource(@JvmField val upstream: SourceFactory.Source) {
    @JvmField
    var lastOpenedUri: Uri = Uri.EMPTY
}
