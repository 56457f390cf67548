// Stand-in for Media3's SampleExtrasHolder inside Play services ads (not served here): only the members the app calls.
package com.google.android.gms.internal.ads;

public class M1_2 {
    public int o;
    public long p;
    public Object q;
}
