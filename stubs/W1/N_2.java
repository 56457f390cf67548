// Stand-in for Media3's ParserException (not served here): only the members this app calls, under the names it uses.
package W1;

import java.io.IOException;

public class N_2 extends IOException {
    public N_2(String message) {
        super(message);
    }

    /** For a container feature that is not supported. */
    public static N_2 b(String message) {
        return new N_2(message);
    }
}
