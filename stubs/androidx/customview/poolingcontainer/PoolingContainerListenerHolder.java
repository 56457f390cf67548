// Stand-in for androidx.customview.poolingcontainer's PoolingContainerListenerHolder (not served here): only the members this app calls.
package androidx.customview.poolingcontainer;

import java.util.ArrayList;

public class PoolingContainerListenerHolder {
    /** The listeners, in the order they were added. */
    public final ArrayList<Object> listeners = new ArrayList<>();
}
