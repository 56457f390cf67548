/*
 * Forwards a captured recomposition call to a WebViewHelpers function chosen by kind. Kind 0 calls
 * renderAlert and kind 1 calls renderSwitch, both with requestCode, the host and flags ORed with
 * 1. Any other kind calls renderContent with the stored lambda.
 */
package app.webview2;

import app.webview.WebAppScreen;

/**
 * Composable wrapper with three branches; in kind 2 the host field holds a androidx.compose.runtime.internal.ComposableLambda lambda instead of
 * a WebAppScreen.
 */
public final class ComposeSwitchAction implements kotlin.jvm.functions.Function2 {
    public final int requestCode;
    public final Object host;
    public final int flags;
    public final int kind;

    /**
     * Use kind 0 or 1 with this constructor. The default branch casts host to ComposableLambda,
     * and only the other constructor stores one there.
     */
    public ComposeSwitchAction(int requestCode, WebAppScreen host, int flags, int kind) {
        this.kind = kind;
        this.requestCode = requestCode;
        this.host = host;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0: {
                WebAppScreen host = (WebAppScreen) this.host;
                androidx.compose.runtime.Composer c = (androidx.compose.runtime.Composer) composer;
                ((Integer) changed).intValue();
                int changed1 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                WebViewHelpers.renderAlert(this.requestCode, host, c, changed1);
                break;
            }
            case 1: {
                WebAppScreen host = (WebAppScreen) this.host;
                androidx.compose.runtime.Composer c = (androidx.compose.runtime.Composer) composer;
                ((Integer) changed).intValue();
                int changed1 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                WebViewHelpers.renderSwitch(this.requestCode, host, c, changed1);
                break;
            }
            default: {
                androidx.compose.runtime.internal.ComposableLambda lambda = (androidx.compose.runtime.internal.ComposableLambda) this.host;
                androidx.compose.runtime.Composer c = (androidx.compose.runtime.Composer) composer;
                ((Integer) changed).intValue();
                // The roles swap in this branch: requestCode ORed with 1 becomes the changed mask,
                // and flags is passed as the trailing argument. Example: requestCode 4 gives
                // updateChangedFlags(5).
                WebViewHelpers.renderContent((kotlin.jvm.functions.Function2) lambda, c, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.requestCode | 1), this.flags);
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Always sets kind 2, so invoke takes the lambda branch.
     */
    public ComposeSwitchAction(androidx.compose.runtime.internal.ComposableLambda lambda, int requestCode, int flags) {
        this.kind = 2;
        this.host = lambda;
        this.requestCode = requestCode;
        this.flags = flags;
    }
}
