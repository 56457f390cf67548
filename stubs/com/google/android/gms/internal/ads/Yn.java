// Stand-in for Media3's ParsableByteArray inside Play services ads (not served here): only the members the app calls.
package com.google.android.gms.internal.ads;

public class Yn {
    public byte[] a;
    private int position;

    public Yn(int size) {
        a = new byte[size];
    }

    public void f(int size) {
        if (a.length < size) a = new byte[size];
        position = 0;
    }

    public void i(int position) {
        this.position = position;
    }

    public int x() {
        int v = (a[position++] & 0xFF) << 24 | (a[position++] & 0xFF) << 16 | (a[position++] & 0xFF) << 8 | a[position++] & 0xFF;
        return v;
    }

    public int y() {
        return (a[position++] & 0xFF) << 8 | a[position++] & 0xFF;
    }
}
