// Stand-in for Media3's AudioAttributes inside Play services ads (not served here): only the members the app calls.
package com.google.android.gms.internal.ads;

public class oB {
    /** getAudioAttributesV21: the platform attributes in its field o. */
    public V21 a() {
        return new V21();
    }

    public static class V21 {
        public final android.media.AudioAttributes o = new android.media.AudioAttributes.Builder().build();
    }
}
