// Stand-in for the Google Mobile Ads SDK's LoadAdError (not served here): only the members this app calls.
package com.google.android.gms.ads;

public final class LoadAdError {
    private final String message;

    public LoadAdError(String message) {
        this.message = message;
    }

    /** The message. */
    public String getMessage() {
        return message;
    }
}
