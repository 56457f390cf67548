// Stand-in for the Google Mobile Ads SDK's InterstitialAd (not served here): only the members this app calls.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.internal.ads.v9;

public abstract class InterstitialAd {
    /** Loads an interstitial. */
    public static void load(Activity activity, String adUnitId, AdRequest request, AdLoadCallback callback) {
        AdLoadCallback.answer(callback, new v9());
    }
}
