// Stand-in for Media3's ExtractorInput (not served here): only the members this app calls, under the names it uses.
package p2;

import java.io.IOException;

public interface l {
    /** Skips length bytes. */
    void v(int length) throws IOException;

    /** Peeks length bytes into target at offset. */
    void I(byte[] target, int offset, int length) throws IOException;
}
