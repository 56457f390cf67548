// Stand-in for Google Mobile Ads SDK internals (shaded ExoPlayer FlacStreamMetadata, not served here): only the members this app calls, under the names it uses.
package com.google.android.gms.internal.ads;

public class N_2 {
    public long e;
    public long j;
}
