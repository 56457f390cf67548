// Stand-in for Media3's ParsableByteArray (not served here): only the members this app calls, under the names it uses.
package Z1;

public class r_2 {
    /** The data. */
    public byte[] a_3;
    private int position;

    public r_2(int limit) {
        a_3 = new byte[limit];
    }

    /** Sets the read position. */
    public void F(int position) {
        this.position = position;
    }

    /** Reads a big-endian int. */
    public int g() {
        int value = 0;
        for (int i = 0; i < 4; i++) {
            value = (value << 8) | (a_3[position++] & 0xFF);
        }
        return value;
    }
}
