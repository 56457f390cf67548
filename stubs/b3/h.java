// Stand-in for androidx.navigation's NavController internals (not served under these names): only the members this app calls, under the names it uses.
package b3;

import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;
import java.util.List;

public class h {
    /** The host's lifecycle state. */
    public Lifecycle.State q = Lifecycle.State.INITIALIZED;
    /** The graph. */
    public Object c;
    /** The back stack. */
    public final List<Object> f = new ArrayList<>();
}
