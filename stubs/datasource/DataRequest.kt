// Stand-in for Media3's DataSpec (not served here): only the members the app calls.
package datasource

import android.net.Uri

class DataRequest(
    @JvmField val uri: Uri,
    @JvmField val httpMethod: Int,
    @JvmField val httpBody: ByteArray?,
    @JvmField val headers: Map<String, String>,
    @JvmField val position: Long,
    @JvmField val length: Long,
    @JvmField val key: String?,
    @JvmField val flags: Int,
) {
    fun toBuilder() = Builder(uri, httpMethod, httpBody, headers, position, length, key, flags)

    class Builder(
        @JvmField var uri: Uri?,
        @JvmField var httpMethod: Int,
        @JvmField var httpBody: ByteArray?,
        @JvmField var headers: Map<String, String>,
        @JvmField var position: Long,
        @JvmField var length: Long,
        @JvmField var key: String?,
        @JvmField var flags: Int,
    )
}
