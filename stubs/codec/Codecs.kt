// Stand-in for Media3's MediaCodecInfo and MediaCodecUtil pieces (not served here): only the members this app calls, under the names it uses.
package codec

import media.TrackFormat

class CodecInfo(val mimeType: String?) {
    /**
     * Matches by MIME type alone and ignores strict, unlike Media3, which also checks profile,
     * level and size.
     */
    fun supportsFormat(format: TrackFormat, strict: Boolean) = format.mimeType == mimeType
}

interface CodecScorer {
    fun matches(candidate: Any?): Int
}

object CodecSelector {
    fun alternativeMimeType(format: TrackFormat): String? = null
}
