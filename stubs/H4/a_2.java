// Stand-in for the Google Mobile Ads SDK's AdLoadCallback (not served here): only the members this app calls, under the names it uses.
// The stand-in loads answer on the main thread with an ad that shows nothing, or with the failure a test sets here.
package H4;

import android.os.Handler;
import android.os.Looper;

public abstract class a_2 {
    /** When set, every load fails with this message. */
    public static String failure;

    /** The ad loaded. */
    public void d(Object ad) {}

    /** The load failed. */
    public void b(F4.i_2 error) {}

    /** Answers a load with the ad, or with the chosen failure. */
    public static void answer(a_2 callback, Object ad) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (failure != null) callback.b(new F4.i_2(failure));
            else callback.d(ad);
        });
    }
}
