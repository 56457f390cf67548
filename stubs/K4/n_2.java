// Stand-in for the Google Mobile Ads SDK's service holder (not served here): only the members this app calls, under the names it uses. Its reporter `g` logs the exception.
package K4;

import android.util.Log;

public final class n_2 {
    public static final n_2 A = new n_2();
    public final Reporter g = new Reporter();

    public static final class Reporter {
        /** Reports the exception thrown at the named place. */
        public void h(String where, Throwable throwable) {
            Log.e("Ads", where, throwable);
        }
    }
}
