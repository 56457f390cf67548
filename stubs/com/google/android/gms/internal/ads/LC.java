// Stand-in for Media3's AudioFocusManager (not served here), under the names the code uses: c = updateAudioFocus,
// which here always grants focus (1, play when ready).
package com.google.android.gms.internal.ads;

public class LC {
    public int c(int playbackState, boolean playWhenReady) {
        return 1;
    }
}
