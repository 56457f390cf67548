// Stand-in for Play services' PlatformVersion (not served here): only the members this app calls, under the names it uses.
package m5;

import android.os.Build;

public final class b_2 {
    /** At least Android O. */
    public static boolean e() {
        return Build.VERSION.SDK_INT >= 26;
    }
}
