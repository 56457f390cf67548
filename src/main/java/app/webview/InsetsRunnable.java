package app.webview;

import android.os.Build;
import android.view.WindowInsets;

/** Hides or shows the system bars, or applies insets depending on the API level. */
public final class InsetsRunnable implements Runnable {

    public final DownloadHelper host;
    public final int kind;

    public InsetsRunnable(DownloadHelper h, int kind) {
        this.kind = kind;
        this.host = h;
    }

    @Override
    public final void run() {
        // Kind 1 calls h, the default calls g on n, and kind 0 applies insets by API level.
        switch (kind) {
            case 1:
                WebAppScreen p1 = host.screen;
                m2.d_2 c1 = p1.reviewManager;
                if (c1 != null) {
                    // Each controller is read again before each call, so one null check does not
                    // cover the second call.
                    c1.h(WindowInsets.Type.navigationBars());
                }
                m2.d_2 c2 = p1.reviewManager;
                if (c2 != null) {
                    c2.h(WindowInsets.Type.statusBars());
                }
                return;
            default:
                WebAppScreen p2 = host.screen;
                m2.d_2 c3 = p2.reviewManager;
                if (c3 != null) {
                    ((l7.c_2) c3.n).g(WindowInsets.Type.statusBars());
                }
                m2.d_2 c4 = p2.reviewManager;
                if (c4 != null) {
                    ((l7.c_2) c4.n).g(WindowInsets.Type.navigationBars());
                }
                return;
            case 0:
                // Before API 30 the legacy path is used, as WindowInsets types are not available
                // there.
                if (Build.VERSION.SDK_INT >= 30) {
                    host.applyInsetsApi30();
                } else {
                    host.applyInsetsLegacy();
                }
                return;
        }
    }
}
