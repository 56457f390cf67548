/*
 * Captures the host, request code, modifier and flags so that Compose can re-run
 * WebViewHelpers.renderPermissionRequest with them, returning Unit.
 */
package app.webview2;

import app.webview.WebAppScreen;
import androidx.compose.ui.Modifier;

public final class PermissionAction implements kotlin.jvm.functions.Function2 {
    public final WebAppScreen host;
    public final int requestCode;
    public final Modifier requestModifier;
    public final int flags;

    public PermissionAction(WebAppScreen host, int requestCode, Modifier requestModifier, int flags) {
        this.host = host;
        this.requestCode = requestCode;
        this.requestModifier = requestModifier;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        androidx.compose.runtime.Composer c = (androidx.compose.runtime.Composer) composer;
        ((Integer) changed).intValue();
        // The stored flags gain the lowest bit before updateChangedFlags; for example, 0 becomes 1
        // and 6 becomes 7. The changed argument itself must only unbox as an Integer.
        int changed1 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        WebViewHelpers.renderPermissionRequest(
                this.host,
                this.requestCode,
                this.requestModifier,
                c,
                changed1
        );
        return kotlin.Unit.INSTANCE;
    }
}
