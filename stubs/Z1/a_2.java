// Stand-in for Media3's Log (not served here): only the members this app calls, under the names it uses.
package Z1;

import android.util.Log;

public final class a_2 {
    /** Logs a warning. */
    public static void m(String tag, String message) {
        Log.w(tag, message);
    }
}
