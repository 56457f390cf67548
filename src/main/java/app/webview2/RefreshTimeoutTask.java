/*
 * A Runnable that drives a Boolean Compose state. Phase 0 sets it true and schedules a phase-1
 * copy ten seconds later, which sets it false. Every other phase sets it false at once.
 */
package app.webview2;

import android.os.Handler;
import android.os.Looper;

public final class RefreshTimeoutTask implements Runnable {
    public final androidx.compose.runtime.MutableState flagState;
    public final int phase;

    public RefreshTimeoutTask(androidx.compose.runtime.MutableState flagState, int phase) {
        this.phase = phase;
        this.flagState = flagState;
    }

    @Override
    public void run() {
        switch (this.phase) {
            case 0: {
                this.flagState.setValue(Boolean.TRUE);

                Handler handler = new Handler(Looper.getMainLooper());
                // Posting through the main looper runs the later write on the main thread,
                // whichever thread ran phase 0. The delay is 10000 ms.
                handler.postDelayed(new RefreshTimeoutTask(this.flagState, 1), 10000L);
                break;
            }
            case 1: {
                this.flagState.setValue(Boolean.FALSE);
                break;
            }
            case 2: {
                this.flagState.setValue(Boolean.FALSE);
                break;
            }
            default: {
                this.flagState.setValue(Boolean.FALSE);
                break;
            }
        }
    }
}
