// Stand-in for Media3's C (not served here): only the DRM scheme ids the app reads.
package media

import java.util.UUID

object DrmSchemes {
    @JvmField
    val PLAYREADY_UUID = UUID(-0x65fb0f8667bfbd7aL, -0x546d19a41f77a06bL)

    @JvmField
    val CLEARKEY_UUID = UUID(-0x1d8e62a7567a4c37L, 0x781AB030AF78D30EL)
}
