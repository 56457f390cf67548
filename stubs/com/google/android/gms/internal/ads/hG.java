// Stand-in for Media3's DefaultTrackSelector.AudioTrackInfo inside Play services ads (not served here): only the constructor the app calls.
package com.google.android.gms.internal.ads;

public class hG {
    public hG(int rendererIndex, ee group, int trackIndex, lG parameters, int formatSupport, boolean hasMappedVideoTracks, fG channelCountCheck) {
    }
}
