// Stand-in for Google Mobile Ads SDK internals (shaded ExoPlayer decoder counters, not served here): only the members this app calls, under the names it uses.
package com.google.android.gms.internal.ads;

public class MC {
    public int h;
    public int f;
}
