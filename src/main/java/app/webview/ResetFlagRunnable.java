/*
 * Runnable that sets one boolean of a ToggleState to false: kind 0 clears pending, and any other
 * kind clears visible.
 */
package app.webview;

/** Clears one of the two flags of a {@link ToggleState}, chosen by kind. */
public final class ResetFlagRunnable implements Runnable {

    public final ToggleState target;
    public final int kind;

    public ResetFlagRunnable(ToggleState dismissAction, int kind) {
        this.kind = kind;
        this.target = dismissAction;
    }

    @Override
    public final void run() {
        // Only one flag changes per run; the other keeps its value.
        switch (kind) {
            default:
                ToggleState visibleToggle = target;
                visibleToggle.visible = false;
                return;
            case 0:
                ToggleState pendingToggle = target;
                pendingToggle.pending = false;
                return;
        }
    }
}
