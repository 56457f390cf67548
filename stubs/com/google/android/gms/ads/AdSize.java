// Stand-in for the Google Mobile Ads SDK's AdSize (not served here): only the members this app calls.
package com.google.android.gms.ads;

public final class AdSize {
    public final int width, height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
