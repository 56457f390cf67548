// Stand-in for a shared Google Play services class; kind 5 is the Google Mobile Ads AdRequest.Builder, and the one-object form a handle over one object (not served here): only the members this app calls, under the names it uses.
package com.google.android.gms.common;

import android.os.Bundle;

public class j_2 {
    public final int kind;

    public final Object n;

    public j_2(int kind) {
        this.kind = kind;
        this.n = null;
    }

    /** The handle that the screen keeps over the given state, and the main activity's network monitor over its ConnectivityManager. */
    public j_2(Object arg) {
        this.kind = 0;
        this.n = arg;
    }

    /** Adds an extras bundle to the request. */
    public j_2 v(Bundle extras) {
        // The bundle is dropped here; the SDK's builder keeps it for the request.
        return this;
    }
}
