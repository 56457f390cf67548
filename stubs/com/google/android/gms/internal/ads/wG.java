// Stand-in for Media3's Allocation inside Play services ads (not served here): only the members the app calls.
package com.google.android.gms.internal.ads;

public class wG {
    public final byte[] a;

    public wG(byte[] a) {
        this.a = a;
    }
}
