// Stand-in for a merged Play services ads runnable (not served here): only the constructor the app calls.
package com.google.android.gms.internal.ads;

public class dm implements Runnable {
    public dm(int kind, Object target) {
    }

    @Override
    public void run() {
    }
}
