// Stand-in for Media3's DefaultTrackSelector.TrackInfo.Factory inside Play services ads (not served here): only the member the app implements.
package com.google.android.gms.internal.ads;

public interface oG {
    Eu i(int rendererIndex, ee group, int[] formatSupport);
}
