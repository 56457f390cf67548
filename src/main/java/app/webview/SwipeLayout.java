// The page's pull-to-refresh layout: androidx.swiperefreshlayout's SwipeRefreshLayout under the name the code uses.
package app.webview;

import android.content.Context;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class SwipeLayout extends SwipeRefreshLayout {
    /**
     * Only the context constructor exists, so the layout cannot be inflated from XML.
     */
    public SwipeLayout(Context context) {
        super(context);
    }
}
