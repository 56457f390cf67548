package app.webview2

import app.webview.SwipeLayout
import app.webview.WebAppScreen
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/** The pull-to-refresh listener (kind 0): a pull reloads the page. */
class DownloadHelper(val kind: Int, val screen: WebAppScreen, val layout: SwipeLayout) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        screen.webView?.reload()
        // This runs even when there is no web view, so the spinner always stops. The reload itself
        // is not awaited.
        layout.setRefreshing(false)
    }
}
