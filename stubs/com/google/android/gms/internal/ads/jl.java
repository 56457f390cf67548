// Stand-in for a Google Mobile Ads SDK internal ping reporter (not served here): only the members this app calls, under the names it uses.
package com.google.android.gms.internal.ads;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class jl {
    /** Base parameters of every report. */
    public final Map a = new ConcurrentHashMap();

    /** Sends a report; nothing is sent here. */
    public void a(Map params, boolean immediate) {}
}
