// Stand-in for androidx.customview's ExploreByTouchHelper (not served here): only the members this app calls, under the names it uses.
package app.accessibility;

import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import java.util.ArrayList;

public abstract class VirtualViewHelper extends AccessibilityDelegateCompat {
    public final View host;

    public VirtualViewHelper(View host) {
        this.host = host;
    }

    public abstract void getVisibleVirtualViews(ArrayList list);

    public abstract void onPopulateNodeForVirtualView(int virtualViewId, AccessibilityNodeInfoCompat node);

    public abstract void onSetVirtualViewFocus(int virtualViewId, boolean focused);
}
