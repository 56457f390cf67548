// Stand-in for the Google Mobile Ads SDK's AdRequest (not served here): only the members this app calls.
package com.google.android.gms.ads;

public final class AdRequest {
    public AdRequest(com.google.android.gms.common.j_2 builder) {}
}
