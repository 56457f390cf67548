// Stand-in for Media3's DataSourceInputStream (not served here; nothing is fetched): only the members the app calls.
package datasource

import java.io.InputStream

class SourceInputStream(dataSource: TrackingDataSource, request: DataRequest) : InputStream() {
    init {
        dataSource.lastOpenedUri = request.uri
    }

    /**
     * Always at end here; Media3 reads from the opened data source.
     */
    override fun read(): Int = -1
}
