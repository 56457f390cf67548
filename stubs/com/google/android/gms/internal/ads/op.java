// Stand-in for Media3's Util inside Play services ads (not served here): only the members the app calls.
package com.google.android.gms.internal.ads;

public class op {
    public static int a = android.os.Build.VERSION.SDK_INT;
}
