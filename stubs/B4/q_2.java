// Stand-in for a Media3 logging helper (not served here): only the members this app calls, under the names it uses.
package B4;

import android.util.Log;

public final class q_2 {
    /** Logs a warning made of the message and the value. */
    public static void u(String message, String tag, int value) {
        Log.w(tag, message + value);
    }
}
