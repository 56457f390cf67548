// Stand-in for the DefaultTrackSelector audio channel-count check inside Play services ads (not served here): only the constructor the app calls.
package com.google.android.gms.internal.ads;

public class fG {
    public fG(rG selector) {
    }
}
