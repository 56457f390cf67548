// Stand-in for androidx.customview.poolingcontainer's PoolingContainerListenerHolder (not served here): only the members this app calls, under the names it uses.
package E1;

import java.util.ArrayList;

public class a_2 {
    /** The listeners, in the order they were added. */
    public final ArrayList<Object> a = new ArrayList<>();
}
