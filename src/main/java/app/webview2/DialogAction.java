/*
 * Holds a request code and a host screen and, on invoke, forwards them to one of three
 * WebViewHelpers composables. The constructor used fixes which one, because each constructor sets
 * its own kind.
 */
package app.webview2;

import app.webview.WebAppScreen;

public final class DialogAction implements kotlin.jvm.functions.Function2 {
    public final int requestCode;
    public final WebAppScreen host;
    public final int kind;

    /**
     * Kind 0, which calls renderDialog; the trailing int is ignored.
     */
    public DialogAction(int requestCode, WebAppScreen host, int ignored) {
        this.kind = 0;
        this.requestCode = requestCode;
        this.host = host;
    }

    /**
     * Kind 1, which calls renderPermission.
     */
    public DialogAction(WebAppScreen host, int requestCode) {
        this.kind = 1;
        this.host = host;
        this.requestCode = requestCode;
    }

    /**
     * Kind 2, which calls renderTab. Its signature differs from the kind-1 constructor only by the
     * extra ignored int, and that int is what selects this overload.
     */
    public DialogAction(WebAppScreen host, int requestCode, int ignored) {
        this.kind = 2;
        this.host = host;
        this.requestCode = requestCode;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        androidx.compose.runtime.Composer c = (androidx.compose.runtime.Composer) composer;
        ((Integer) changed).intValue();
        switch (kind) {
            case 0:
                int changed1 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                WebViewHelpers.renderDialog(this.requestCode, this.host, c, changed1);
                break;
            case 1:
                // Here requestCode is not passed on; it is ORed with 1 to form the changed mask.
                // Example: requestCode 2 gives updateChangedFlags(3).
                int changed2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.requestCode | 1);
                WebViewHelpers.renderPermission(this.host, c, changed2);
                break;
            default:
                int changed3 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                WebViewHelpers.renderTab(this.requestCode, this.host, c, changed3);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
