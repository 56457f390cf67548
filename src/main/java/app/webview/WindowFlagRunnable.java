/*
 * Runnable whose kind is fixed by the constructor used. For a MainActivity it sets or clears
 * FLAG_SECURE on the window. For an f2.h it writes the flag into skipSilenceEnabled on the player
 * held by the target's controller and sends a listener event with id 23 when the value changes.
 */
package app.webview;

import android.view.WindowManager;

import androidx.media3.exoplayer.ExoPlayerImpl;

import com.web2native.MainActivity;

/** Sets or clears FLAG_SECURE on the activity window, or applies the flag through an {@code f2.h}. */
public final class WindowFlagRunnable implements Runnable {

    public final Object target;
    public final boolean flag;
    public final int kind; // 0 = activity window, 1 = f2.h

    public WindowFlagRunnable(f2.h target, boolean flag) {
        this.kind = 1;
        this.target = target;
        this.flag = flag;
    }

    public WindowFlagRunnable(MainActivity target, boolean flag) {
        this.kind = 0;
        this.flag = flag;
        this.target = target;
    }

    @Override
    public final void run() {
        if (this.kind == 1) {
            d2.x_2 ctrl = ((f2.h) target).b;
            int i = Z1.y_2.a;
            ExoPlayerImpl settings = ctrl.n;
            boolean newState = this.flag;
            // Comparing first means that running with the current value sends no event.
            if (settings.skipSilenceEnabled != newState) {
                settings.skipSilenceEnabled = newState;
                d2.w_2 event = new d2.w_2(newState);
                settings.listeners.sendEvent(23, event);
            }
            return;
        }
        MainActivity activity = (MainActivity) target;
        if (this.flag) {
            // Passing FLAG_SECURE as both value and mask turns on only that flag and leaves the
            // other window flags untouched.
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }
}
