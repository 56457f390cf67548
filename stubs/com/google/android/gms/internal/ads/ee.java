// Stand-in for Media3's TrackGroup inside Play services ads (not served here): only the members the app uses.
package com.google.android.gms.internal.ads;

public class ee {
    /** The number of tracks. */
    public int a;
}
