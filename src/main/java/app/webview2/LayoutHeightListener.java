/*
 * Reports a view's height in dp to the host screen's CacheState each time the view is laid out.
 * Kind 0 reports only when the host's full-screen container is null or empty; other kinds always
 * report. A visible view reports through setHeight when visibleState holds true, or writes
 * heightState directly when it is false and the host has a webPermission. A view that is not
 * visible resets the height to 0.
 */
package app.webview2;

import androidx.compose.runtime.MutableState;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.webview.CacheState;

import app.webview.WebAppScreen;

public final class LayoutHeightListener implements View.OnLayoutChangeListener {
    public final int kind;
    public final Context context;
    public final WebAppScreen host;
    public final MutableState visibleState;

    /**
     * kind picks the branch in onLayoutChange; visibleState must hold a non-null Boolean because
     * its value is unboxed.
     */
    public LayoutHeightListener(Context context, WebAppScreen host, MutableState visibleState, int kind) {
        this.kind = kind;
        this.context = context;
        this.host = host;
        this.visibleState = visibleState;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch (this.kind) {
            case 0: {
                // View height in dp
                int height = (int) (view.getHeight() / this.context.getResources().getDisplayMetrics().density);
                ViewGroup fullscreenContainer = this.host.getFullscreenContainer();
                CacheState controller = this.host.cacheState;
                // A null container counts as zero children, so height updates still run.
                int childCount = fullscreenContainer != null ? fullscreenContainer.getChildCount() : 0;
                // Kind 0 updates the height only while no full-screen view is shown.
                if (childCount == 0) {
                    if (view.getVisibility() == View.VISIBLE) {
                        if ((Boolean) this.visibleState.getValue()) {
                            controller.setHeight(height);
                        } else if (this.host.webPermission != null) {
                            kotlinx.coroutines.flow.MutableStateFlow<Integer> heightState = controller.heightState;
                            heightState.setValue(height);
                        }
                    } else {
                        // INVISIBLE or GONE resets the stored height to 0, whatever visibleState
                        // holds.
                        controller.setHeight(0);
                    }
                }
                return;
            }
            // Same branching as kind 0 but without the full-screen check, so it updates even while
            // a full-screen view is shown.
            default: {
                // The int cast truncates: 301 px at density 2.0 gives 150.5, stored as 150.
                int height2 = (int) (view.getHeight() / this.context.getResources().getDisplayMetrics().density);
                if (view.getVisibility() == View.VISIBLE) {
                    if ((Boolean) this.visibleState.getValue()) {
                        this.host.cacheState.setHeight(height2);
                    } else if (this.host.webPermission != null) {
                        kotlinx.coroutines.flow.MutableStateFlow<Integer> heightState2 = this.host.cacheState.heightState;
                        heightState2.setValue(height2);
                    }
                } else {
                    this.host.cacheState.setHeight(0);
                }
                return;
            }
        }
    }
}
