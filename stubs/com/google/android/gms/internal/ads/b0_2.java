// Stand-in for Media3's TrackOutput.CryptoData inside Play services ads (not served here): only the members the app calls.
package com.google.android.gms.internal.ads;

public class b0_2 {
    public int a;
    public byte[] b;
    public int c;
    public int d;
}
