// Stand-in for a merged Play services ads runnable that sets up the log client (not served here): only the constructor the app calls.
package com.google.android.gms.internal.ads;

public class Wm implements Runnable {
    public Wm(int kind, android.content.Context context, Object taskSource) {
    }

    @Override
    public void run() {
    }
}
