/*
 * Captures the title, progress flag, message and timeout for a toast composable and replays them
 * through WebViewHelpers.renderToast, with a changed mask built from 3079.
 */
package app.webview2;

public final class ToastAction implements kotlin.jvm.functions.Function2 {
    public final String title;
    public final boolean showProgress;
    public final String message;
    public final float timeout;

    /**
     * The trailing int is not stored.
     */
    public ToastAction(String title, boolean showProgress, String message, float timeout, int ignored) {
        this.title = title;
        this.showProgress = showProgress;
        this.message = message;
        this.timeout = timeout;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        androidx.compose.runtime.Composer c = (androidx.compose.runtime.Composer) composer;
        ((Integer) changed).intValue();
        int changed1 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(3079);
        WebViewHelpers.renderToast(this.title, this.showProgress, this.message, this.timeout, c, changed1);
        return kotlin.Unit.INSTANCE;
    }
}
