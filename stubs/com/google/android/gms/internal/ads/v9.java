// Stand-in for the Google Mobile Ads SDK's interstitial ad (not served here): only the members this app calls, under the names it uses.
// Showing displays nothing: it counts the show and runs the content callback's shown and dismissed events.
package com.google.android.gms.internal.ads;

import android.app.Activity;

import L4.s_2;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class v9 extends InterstitialAd {
    /** The remote ad. */
    public final Remote c = new Remote();

    /** How many interstitials were shown; a test reads it. */
    public static int shown;

    /** Shows the ad. */
    public void b(Activity activity) {
        shown++;
        if (c.callback != null) {
            c.callback.a.onAdShowedFullScreenContent();
            c.callback.a.onAdDismissedFullScreenContent();
        }
    }

    public static final class Remote {
        s_2 callback;
        public boolean immersive;

        /** Sets the content callback. */
        public void W2(s_2 callback) throws android.os.RemoteException {
            this.callback = callback;
        }

        /** Sets immersive mode. */
        public void J2(boolean on) throws android.os.RemoteException {
            immersive = on;
        }
    }
}
