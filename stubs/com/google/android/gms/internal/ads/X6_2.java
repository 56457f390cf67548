// Stand-in for the Google Mobile Ads SDK's flag definitions (not served here): only the flags this app reads, under the names it uses. Each flag is its value, all off here.
package com.google.android.gms.internal.ads;

public final class X6_2 {
    /** Clear the offline upload database. */
    public static final Boolean B5 = Boolean.FALSE;
    /** Clear the publisher's paid option. */
    public static final Boolean J2 = Boolean.FALSE;
    /** Clear the user's paid option. */
    public static final Boolean K2 = Boolean.FALSE;
}
