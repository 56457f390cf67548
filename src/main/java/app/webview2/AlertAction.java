package app.webview2;

/**
 * Composable wrapper for an alert dialog; the fourth constructor argument is not stored.
 */
public final class AlertAction implements y7.Function2 {
    public final int flags;
    public final String message;
    public final boolean cancelable;
    public final int requestCode;

    public AlertAction(int flags, String message, boolean cancelable, int ignored, int requestCode) {
        this.flags = flags;
        this.message = message;
        this.cancelable = cancelable;
        this.requestCode = requestCode;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        R.Composer c = (R.Composer) composer;
        ((Integer) changed).intValue();
        // The change mask is fixed at 1.
        int changed1 = R.b_2.y(1);
        WebViewHelpers.renderAlertDialog(this.flags, this.message, this.cancelable, c, changed1, this.requestCode);
        return j7.Unit.INSTANCE;
    }
}
