// Stand-in for Media3's AudioAttributes (not served here): only the members the app calls.
package media

import android.media.AudioAttributes

class AudioAttributesWrapper {
    /** getAudioAttributesV21 */
    fun platformAttributes() = PlatformAttributes()

    class PlatformAttributes {
        // Always platform defaults here; Media3 builds them from the wrapper's own fields.
        @JvmField
        val audioAttributes: AudioAttributes = AudioAttributes.Builder().build()
    }
}
