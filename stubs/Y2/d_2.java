// Stand-in for androidx.navigation's NavBackStackEntry internals (not served under these names): only the members this app calls, under the names it uses.
package Y2;

import androidx.lifecycle.Lifecycle;

public class d_2 {
    public final Impl u = new Impl();

    public static final class Impl {
        public final b3.h a = new b3.h();
        /** The maximum state. */
        public Lifecycle.State d;

        /** Updates the state. */
        public void b() {}
    }
}
