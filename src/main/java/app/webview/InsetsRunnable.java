/*
 * Runnable bound to a ConnectivityWatcher. Each run reads the host's screen and its system-bars
 * controller afresh, so it acts on whatever they are at run time, not at construction.
 */
package app.webview;

import android.os.Build;
import android.view.WindowInsets;

/** Hides or shows the system bars, or applies insets depending on the API level. */
public final class InsetsRunnable implements Runnable {

    public final ConnectivityWatcher host;
    public final int kind;

    public InsetsRunnable(ConnectivityWatcher h, int kind) {
        this.kind = kind;
        this.host = h;
    }

    @Override
    public final void run() {
        // Kind 1 hides the system bars, the default shows them, and kind 0 applies insets by API level.
        switch (kind) {
            case 1:
                WebAppScreen p1 = host.screen;
                // The controller is fetched again for each bar and may be null, in which case that
                // bar is left as it is.
                androidx.core.view.WindowInsetsControllerCompat c1 = p1.getSystemBarsController();
                if (c1 != null) {
                    c1.hide(WindowInsets.Type.navigationBars());
                }
                androidx.core.view.WindowInsetsControllerCompat c2 = p1.getSystemBarsController();
                if (c2 != null) {
                    c2.hide(WindowInsets.Type.statusBars());
                }
                return;
            default:
                WebAppScreen p2 = host.screen;
                // Showing goes status bar first, then navigation bar, the reverse of the order
                // used when hiding.
                androidx.core.view.WindowInsetsControllerCompat c3 = p2.getSystemBarsController();
                if (c3 != null) {
                    c3.show(WindowInsets.Type.statusBars());
                }
                androidx.core.view.WindowInsetsControllerCompat c4 = p2.getSystemBarsController();
                if (c4 != null) {
                    c4.show(WindowInsets.Type.navigationBars());
                }
                return;
            case 0:
                // SDK 30 is the boundary: for example, SDK 29 runs the legacy insets path.
                if (Build.VERSION.SDK_INT >= 30) {
                    host.applyInsetsApi30();
                } else {
                    host.applyInsetsLegacy();
                }
                return;
        }
    }
}
