// Stand-in for Media3's CryptoInfo.PatternHolderV24 inside Play services ads (not served here): only the members the app calls.
package com.google.android.gms.internal.ads;

public class bs {
    public Object n;
    public Object o;
}
