package app.webview

import android.view.View

/** Whether the page can still scroll up (kind 1), in which case a pull scrolls it rather than refreshing. */
class CanScrollUpCallback(val screen: WebAppScreen, val kind: Int) : SwipeLayout.OnChildScrollUpCallback {
    override fun canChildScrollUp(parent: SwipeLayout, child: View?) = (screen.webView?.scrollY ?: 0) > 0
}
