// Stand-in for a Google Mobile Ads SDK internal event listener implementation (not served here): only the members this app calls, under the names it uses.
package com.google.android.gms.internal.ads;

public abstract class ue implements w9 {}
