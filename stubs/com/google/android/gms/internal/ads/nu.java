// Stand-in for Guava's ImmutableList.asImmutableList inside Play services ads (not served here): only the member the app calls.
package com.google.android.gms.internal.ads;

public class nu {
    public static Eu z(int length, Object[] elements) {
        // The elements are dropped, unlike Guava, which wraps them in the list.
        return new Eu();
    }
}
