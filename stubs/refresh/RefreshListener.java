// Stand-in for SwipeRefreshLayout's OnRefreshListener (not served here), under the name ListenerAdapter uses: its
// onRefresh is stopRefreshing.
package refresh;

import app.webview.SwipeLayout;

public interface RefreshListener extends SwipeLayout.OnRefreshListener {
    void stopRefreshing();

    default void onRefresh() {
        stopRefreshing();
    }
}
