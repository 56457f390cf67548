/*
 * Captures the arguments of one alert-dialog call so that Compose can replay them through
 * WebViewHelpers.renderAlertDialog when it invokes this object, returning Unit.
 */
package app.webview2;

public final class AlertAction implements kotlin.jvm.functions.Function2 {
    public final int flags;
    public final String message;
    public final boolean cancelable;
    public final int requestCode;

    /**
     * The fourth int is dropped; requestCode is passed to renderAlertDialog last, after the
     * composer and the changed mask.
     */
    public AlertAction(int flags, String message, boolean cancelable, int ignored, int requestCode) {
        this.flags = flags;
        this.message = message;
        this.cancelable = cancelable;
        this.requestCode = requestCode;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        androidx.compose.runtime.Composer c = (androidx.compose.runtime.Composer) composer;
        ((Integer) changed).intValue();
        int changed1 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        WebViewHelpers.renderAlertDialog(this.flags, this.message, this.cancelable, c, changed1, this.requestCode);
        return kotlin.Unit.INSTANCE;
    }
}
