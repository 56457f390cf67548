// Stand-in for a Google Mobile Ads SDK internal event listener (not served here): only the members this app calls, under the names it uses.
package com.google.android.gms.internal.ads;

import java.util.HashMap;

public interface w9 {
    void f(String name, HashMap params);
}
