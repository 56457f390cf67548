// Stand-in for the Google Mobile Ads SDK's log helper (not served here): only the members this app calls, under the names it uses.
package P4;

import android.util.Log;

public final class i_2 {
    /** Logs an error. */
    public static void e(String message, Throwable throwable) {
        Log.e("Ads", message, throwable);
    }

    /** Logs a warning. */
    public static void k(String message, Throwable throwable) {
        Log.w("Ads", message, throwable);
    }
}
