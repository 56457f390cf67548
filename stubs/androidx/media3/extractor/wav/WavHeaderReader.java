// Stand-in for Media3's WavHeaderReader (not served here): only its ChunkHeader, with the members this app uses.
package androidx.media3.extractor.wav;

import androidx.media3.common.util.ParsableByteArray;

import java.io.IOException;

public final class WavHeaderReader {
    public static final class ChunkHeader {
        /** The chunk's size in bytes, after its header. */
        public final long size;
        /** The chunk's id. */
        public final int id;

        public ChunkHeader(int id, long size) {
            this.id = id;
            this.size = size;
        }

        /** Peeks the chunk header at the input's peek position: a big-endian id, then a little-endian unsigned size. */
        public static ChunkHeader peek(p2.l input, ParsableByteArray scratch) throws IOException {
            input.I(scratch.data, 0, 8);
            scratch.setPosition(0);
            int id = scratch.readInt();
            long size = Integer.reverseBytes(scratch.readInt()) & 0xFFFFFFFFL;
            return new ChunkHeader(id, size);
        }
    }
}
