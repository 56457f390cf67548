// Stand-in for Media3's WavHeaderReader.ChunkHeader (not served here): only the members this app calls, under the names it uses.
package B4;

import java.io.IOException;

public final class s_2 {
    /** The chunk's size in bytes, after its header. */
    public final long a;
    /** The chunk's id. */
    public final int b;

    public s_2(int id, long size) {
        b = id;
        a = size;
    }

    /** Peeks the chunk header at the input's peek position: a big-endian id, then a little-endian unsigned size. */
    public static s_2 b(p2.l input, Z1.r_2 scratch) throws IOException {
        input.I(scratch.a_3, 0, 8);
        scratch.F(0);
        int id = scratch.g();
        long size = Integer.reverseBytes(scratch.g()) & 0xFFFFFFFFL;
        return new s_2(id, size);
    }
}
