// Stand-in for a merged Play services ads task continuation (not served here): only the constructor the app calls.
package com.google.android.gms.internal.ads;

public class Ti {
    public Ti(int kind, byte unused) {
    }
}
