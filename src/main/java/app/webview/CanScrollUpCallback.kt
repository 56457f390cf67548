package app.webview

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/** Whether the page can still scroll up (kind 1), in which case a pull scrolls it rather than refreshing. */
class CanScrollUpCallback(val screen: WebAppScreen, val kind: Int) : SwipeRefreshLayout.OnChildScrollUpCallback {
    /**
     * No web view counts as scrollY 0, so the pull refreshes.
     */
    override fun canChildScrollUp(parent: SwipeRefreshLayout, child: View?) = (screen.webView?.scrollY ?: 0) > 0
}
