// Stand-in for a protobuf-lite log message inside Play services ads (not served here): only the members the app calls.
package com.google.android.gms.internal.ads;

public class D3_2 {
    /** The message builder: copy-on-write, then the message being built. */
    public static class Builder {
        public final Object o = new D3_2();

        public void d() {
        }
    }

    public static Builder x() {
        return new Builder();
    }

    public static void y(D3_2 m, long v) {
    }

    public static void z(D3_2 m, String v) {
    }

    public static void A(D3_2 m, String v) {
    }

    public static void B(D3_2 m, String v) {
    }

    public static void C(D3_2 m, String v) {
    }

    public static void D(D3_2 m, String v) {
    }

    public static void E(D3_2 m, int v) {
    }
}
