// Stand-in for Media3's ParsableByteArray (not served here): only the members this app calls.
package androidx.media3.common.util;

public class ParsableByteArray {
    /** The data. */
    public byte[] data;
    private int position;

    public ParsableByteArray(int limit) {
        data = new byte[limit];
    }

    /** Sets the read position. */
    public void setPosition(int position) {
        // There is no bounds check here; Media3 rejects a position outside 0 to limit.
        this.position = position;
    }

    /** Reads a big-endian int. */
    public int readInt() {
        int value = 0;
        for (int i = 0; i < 4; i++) {
            value = (value << 8) | (data[position++] & 0xFF);
        }
        return value;
    }
}
