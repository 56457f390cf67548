// Stand-in for the Google Mobile Ads SDK's rewarded ad (not served here): only the members this app calls, under the names it uses.
// Showing displays nothing: it grants the reward set here and runs the content callback's shown and dismissed events.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

public final class uc {
    /** The reward every show grants. */
    public static RewardItem reward = new RewardItem("coins", 10);
    /** The remote ad. */
    public final Remote a = new Remote();
    /** The callbacks. */
    public final Callbacks c = new Callbacks();

    /** Loads a rewarded ad. */
    public static void a(Context context, String adUnitId, AdRequest request, AdLoadCallback callback) {
        AdLoadCallback.answer(callback, new uc());
    }

    /** Shows the ad. */
    public void b(Activity activity, OnUserEarnedRewardListener listener) {
        if (c.n != null) c.n.onAdShowedFullScreenContent();
        listener.onUserEarnedReward(reward);
        if (c.n != null) c.n.onAdDismissedFullScreenContent();
    }

    public static final class Remote {
        public boolean immersive;

        /** Sets immersive mode. */
        public void X1(boolean on) throws android.os.RemoteException {
            immersive = on;
        }
    }

    public static final class Callbacks {
        /** The content callback. */
        public FullScreenContentCallback n;
    }
}
