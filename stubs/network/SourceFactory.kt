// Stand-in for Media3's DataSource.Factory (not served here): only the members the app calls.
package network

interface SourceFactory {
    fun createDataSource(): Source

    /** DataSource: only its response headers. */
    interface Source {
        fun responseHeaders(): Map<String, List<String>>
    }
}
