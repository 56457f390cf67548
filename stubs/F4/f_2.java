// Stand-in for the Google Mobile Ads SDK's AdView (not served here): only the members this app calls, under the names it uses.
// A load shows no real ad: it answers its listener on the main thread, failing when a test set H4.a_2.failure.
package F4;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;

public class f_2 extends FrameLayout {
    public e_2 adSize;
    public String adUnitId;
    private AdListener listener;

    public f_2(Context context) {
        super(context);
    }

    public void setAdSize(e_2 size) {
        adSize = size;
    }

    public void setAdUnitId(String id) {
        adUnitId = id;
    }

    public void setAdListener(AdListener l) {
        listener = l;
    }

    /** Loads an ad. */
    public void a(d_2 request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            if (H4.a_2.failure != null) listener.onAdFailedToLoad(new i_2(H4.a_2.failure));
            else listener.onAdLoaded();
        });
    }
}
