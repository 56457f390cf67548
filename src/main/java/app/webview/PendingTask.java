/*
 * Runs one deferred text call on the target's handler: mode 0 calls showText with the stored text,
 * and any other mode calls hideText with it.
 */
package app.webview;

public final class PendingTask implements Runnable {
    public final int mode;
    public final TaskHost target;
    public final String text;


    public PendingTask(TaskHost target, String text, int mode) {
        this.mode = mode;
        this.target = target;
        this.text = text;

    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (mode) {
            case 0:
                this.target.handler.showText(this.text);
                break;
            default:
                this.target.handler.hideText(this.text);
                break;
        }
    }
}
