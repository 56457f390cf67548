// Stand-in for a Google Mobile Ads SDK singleton with stored preferences (not served here): only the members this app calls, under the names it uses. Nothing is stored here.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class Ys {
    private static final Ys INSTANCE = new Ys();
    /** The preferences. */
    public final Prefs f = new Prefs();

    public static Ys f(Context context) {
        return INSTANCE;
    }

    /** Clears the state. */
    public void g() {
    }

    public static final class Prefs {
        /** Removes the key. */
        public void e(String key) {
        }
    }
}
