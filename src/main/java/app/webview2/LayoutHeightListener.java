package app.webview2;

import androidx.compose.runtime.MutableState;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.webview.CacheState;

import app.webview.WebAppScreen;

/**
 * Reports the view height in dp to the host's height controller after each layout change.
 */
public final class LayoutHeightListener implements View.OnLayoutChangeListener {
    public final int kind;
    public final Context context;
    public final WebAppScreen host;
    public final MutableState visibleState;

    public LayoutHeightListener(Context context, WebAppScreen webAppScreen, MutableState mutableState, int i) {
        this.kind = i;
        this.context = context;
        this.host = webAppScreen;
        this.visibleState = mutableState;
    }

    @Override
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        switch (this.kind) {
            case 0: {
                // View height in dp
                int height = (int) (view.getHeight() / this.context.getResources().getDisplayMetrics().density);
                ViewGroup fullscreenContainer = this.host.getFullscreenContainer();
                CacheState controller = this.host.cacheState;
                int childCount = fullscreenContainer != null ? fullscreenContainer.getChildCount() : 0;
                // Kind 0 updates the height only while no full-screen view is shown.
                if (childCount == 0) {
                    if (view.getVisibility() == 0) {
                        // Visible state true: setHeight applies the height directly.
                        if ((Boolean) this.visibleState.getValue()) {
                            controller.setHeight(height);
                        } else if (this.host.webPermission != null) {
                            kotlinx.coroutines.flow.MutableStateFlow<Integer> heightState = controller.heightState;
                            Integer valueOf = Integer.valueOf(height);
                            heightState.setValue(valueOf);
                        }
                    } else {
                        controller.setHeight(0);
                    }
                }
                return;
            }
            // Every kind but 0 runs the same update with no container check.
            default: {
                int height2 = (int) (view.getHeight() / this.context.getResources().getDisplayMetrics().density);
                if (view.getVisibility() == 0) {
                    if ((Boolean) this.visibleState.getValue()) {
                        this.host.cacheState.setHeight(height2);
                    } else if (this.host.webPermission != null) {
                        kotlinx.coroutines.flow.MutableStateFlow<Integer> heightState2 = this.host.cacheState.heightState;
                        Integer valueOf2 = Integer.valueOf(height2);
                        heightState2.setValue(valueOf2);
                    }
                } else {
                    this.host.cacheState.setHeight(0);
                }
                return;
            }
        }
    }
}
