// Stand-in for Guava's ImmutableCollection.Builder inside Play services ads (not served here): only the member the app calls.
package com.google.android.gms.internal.ads;

public class hu {
    /** expandedCapacity: grows by half plus one, at least to the next power of two above the minimum. */
    public static int i(int oldCapacity, int minCapacity) {
        int capacity = oldCapacity + (oldCapacity >> 1) + 1;
        if (capacity < minCapacity) capacity = Integer.highestOneBit(minCapacity - 1) << 1;
        return capacity < 0 ? Integer.MAX_VALUE : capacity;
    }
}
