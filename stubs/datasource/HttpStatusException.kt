// Stand-in for Media3's HttpDataSource.InvalidResponseCodeException (not served here): only the members the app reads.
package datasource

import java.io.IOException

class HttpStatusException(
    @JvmField val responseCode: Int,
    @JvmField val headerFields: Map<String, List<String>>?,
) : IOException("Response code: $responseCode")
