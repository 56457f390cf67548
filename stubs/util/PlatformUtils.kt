// Stand-in for Media3's Util (not served here): only the members the app calls.
package util

object PlatformUtils {
    @JvmStatic
    fun bytesToString(bytes: ByteArray) = String(bytes, Charsets.UTF_8)

    @JvmStatic
    fun channelMaskForCount(channelCount: Int) = com.google.android.gms.internal.ads.op.o(channelCount)
}
