package app.webview;

/** Runnable that does nothing. */
public final class NoOpRunnable implements Runnable {

    /**
     * Runs nothing, for places that need a Runnable but no action.
     */
    public NoOpRunnable() {
    }

    @Override
    public final void run() {
        // Intentionally blank
    }
}
