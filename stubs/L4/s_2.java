// Stand-in for the Google Mobile Ads SDK's wrapper that hands a FullScreenContentCallback to an ad (not served here): only the members this app calls, under the names it uses.
package L4;

import com.google.android.gms.ads.FullScreenContentCallback;

public final class s_2 {
    public final FullScreenContentCallback a;

    public s_2(FullScreenContentCallback callback) {
        a = callback;
    }
}
