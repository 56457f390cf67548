// Stand-in for the Google Mobile Ads SDK's AdLoadCallback (not served here): only the members this app calls.
// The stand-in loads answer on the main thread with an ad that shows nothing, or with the failure a test sets here.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public abstract class AdLoadCallback {
    /** When set, every load fails with this message. */
    public static String failure;

    /** The ad loaded. */
    public void onAdLoaded(Object ad) {}

    /** The load failed. */
    public void onAdFailedToLoad(LoadAdError error) {}

    /** Answers a load with the ad, or with the chosen failure. */
    public static void answer(AdLoadCallback callback, Object ad) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (failure != null) callback.onAdFailedToLoad(new LoadAdError(failure));
            else callback.onAdLoaded(ad);
        });
    }
}
