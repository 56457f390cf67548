// Stand-in for the Google Mobile Ads SDK's app open ad (not served here): only the members this app calls, under the names it uses.
// Showing displays nothing: it runs the content callback's shown and dismissed events.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class x5_2 {
    /** The content callback. */
    public FullScreenContentCallback n;

    /** Loads an app open ad. */
    public static void a(Context context, String adUnitId, AdRequest request, AdLoadCallback callback) {
        AdLoadCallback.answer(callback, new x5_2());
    }

    /** Shows the ad. */
    public void b(Activity activity) {
        if (n != null) {
            n.onAdShowedFullScreenContent();
            n.onAdDismissedFullScreenContent();
        }
    }
}
