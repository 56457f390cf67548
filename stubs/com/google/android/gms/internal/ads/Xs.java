// Stand-in for a Google Mobile Ads SDK singleton with a persisted toggle (not served here): only the members this app calls, under the names it uses.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class Xs {
    private static final Xs INSTANCE = new Xs();

    public static Xs f(Context context) {
        return INSTANCE;
    }

    /** Sets the toggle; there is nothing to persist here. */
    public void d(boolean value) {
    }
}
