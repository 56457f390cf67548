// Stand-in for Media3's WavHeaderReader (not served here): only its ChunkHeader, with the members this app uses
// (the fields under the names it uses).
package androidx.media3.extractor.wav;

import java.io.IOException;

public final class WavHeaderReader {
    public static final class ChunkHeader {
        /** The chunk's size in bytes, after its header. */
        public final long a;
        /** The chunk's id. */
        public final int b;

        public ChunkHeader(int id, long size) {
            b = id;
            a = size;
        }

        /** Peeks the chunk header at the input's peek position: a big-endian id, then a little-endian unsigned size. */
        public static ChunkHeader peek(p2.l input, Z1.r_2 scratch) throws IOException {
            input.I(scratch.a_3, 0, 8);
            scratch.F(0);
            int id = scratch.g();
            long size = Integer.reverseBytes(scratch.g()) & 0xFFFFFFFFL;
            return new ChunkHeader(id, size);
        }
    }
}
