// Stand-in for Media3's Util inside Play services ads (not served here): only the members the app calls.
package com.google.android.gms.internal.ads;

public class op {
    public static int a = android.os.Build.VERSION.SDK_INT;

    /** getAudioTrackChannelConfig: the output channel mask for 1 to 8 channels, 0 (invalid) otherwise. */
    public static int o(int channelCount) {
        int[] masks = {0, 4, 12, 28, 204, 220, 252, 1276, 6396};
        return channelCount > 0 && channelCount < masks.length ? masks[channelCount] : 0;
    }
}
