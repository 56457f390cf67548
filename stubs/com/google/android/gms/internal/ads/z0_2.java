// Stand-in for Media3's Format inside Play services ads (not served here): only the fields the app reads.
package com.google.android.gms.internal.ads;

public class z0_2 {
    /** sampleMimeType */
    public String m;
    /** channelCount */
    public int z = -1;
    /** sampleRate */
    public int A = -1;
}
