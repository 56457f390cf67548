// Stand-in for Media3's DecoderInputBuffer inside Play services ads (not served here): only the members the app calls.
package com.google.android.gms.internal.ads;

import java.nio.ByteBuffer;

public class YB {
    public final Crypto q = new Crypto();
    public ByteBuffer r;
    public ByteBuffer u;
    public int flags;

    public boolean l(int flag) {
        return (flags & flag) == flag;
    }

    public void p(int length) {
        // Drops earlier bytes on growth; Media3 keeps the data written so far.
        if (r == null || r.capacity() < length) r = ByteBuffer.allocate(length);
    }

    /** Media3's CryptoInfo. */
    public static class Crypto {
        public byte[] iv;
        public byte[] key;
        public int mode;
        public int[] numBytesOfClearData;
        public int[] numBytesOfEncryptedData;
        public int numSubSamples;
        public int encryptBlocks;
        public int skipBlocks;
        public final android.media.MediaCodec.CryptoInfo cryptoInfo = new android.media.MediaCodec.CryptoInfo();
        public Object patternHolder;
    }
}
