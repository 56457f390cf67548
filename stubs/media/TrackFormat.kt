// Stand-in for Media3's Format (not served here): only the fields the app reads.
package media

class TrackFormat(
    @JvmField val sampleMimeType: String?,
    @JvmField val channelCount: Int,
    @JvmField val sampleRate: Int,
    @JvmField val mimeType: String? = null,
)
