// Stand-in for the Google Mobile Ads SDK's InterstitialAd (not served here): only the members this app calls, under the names it uses.
package Q4;

import android.app.Activity;

import com.google.android.gms.internal.ads.v9;

public abstract class a_2 {
    /** Loads an interstitial. */
    public static void a(Activity activity, String adUnitId, F4.d_2 request, H4.a_2 callback) {
        H4.a_2.answer(callback, new v9());
    }
}
