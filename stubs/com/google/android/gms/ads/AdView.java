// Stand-in for the Google Mobile Ads SDK's AdView (not served here): only the members this app calls.
// A load shows no real ad: it answers its listener on the main thread, failing when a test set AdLoadCallback.failure.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdSize adSize;
    public String adUnitId;
    private AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize size) {
        adSize = size;
    }

    public void setAdUnitId(String id) {
        adUnitId = id;
    }

    public void setAdListener(AdListener l) {
        listener = l;
    }

    /** Loads an ad. */
    public void loadAd(AdRequest request) {
        // Size and unit ID are not checked, unlike the SDK, which throws when either is unset.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            if (AdLoadCallback.failure != null) listener.onAdFailedToLoad(new LoadAdError(AdLoadCallback.failure));
            else listener.onAdLoaded();
        });
    }
}
