// Stand-in for Google Mobile Ads SDK internals (shaded ExoPlayer VideoFrameReleaseHelper, not served here): only the members this app calls, under the names it uses.
package com.google.android.gms.internal.ads;

public class j_2 {
    public long h;
    public long i;
}
