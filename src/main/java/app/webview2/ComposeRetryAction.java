/*
 * Replays one of two composable calls when Compose re-invokes the group. Kind 0 casts host to
 * WebAppScreen and callback to Modifier for renderModifierBox. Any other kind passes host uncast,
 * with a Function1, to renderConfig. In both branches the stored flags are ORed with 1 and run
 * through updateChangedFlags before they are forwarded.
 */
package app.webview2;

import app.webview.WebAppScreen;
import androidx.compose.ui.Modifier;

public final class ComposeRetryAction implements kotlin.jvm.functions.Function2 {
    /**
     * Either a WebAppScreen or an untyped status object, depending on kind.
     */
    public final Object host;
    public final Object callback;
    public final int flags;
    public final int kind;

    public ComposeRetryAction(Object host, Object callback, int flags, int kind) {
        this.kind = kind;
        this.host = host;
        this.callback = callback;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0: {
                WebAppScreen host = (WebAppScreen) this.host;
                Modifier modifier = (Modifier) this.callback;
                androidx.compose.runtime.Composer c = (androidx.compose.runtime.Composer) composer;
                ((Integer) changed).intValue();
                // Example: stored flags 6 become 7 before updateChangedFlags. The incoming changed
                // argument is only unboxed, and must be an Integer.
                int changed1 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                WebViewHelpers.renderModifierBox(host, modifier, c, changed1);
                break;
            }
            default: {
                Object statusHandler = this.host;
                kotlin.jvm.functions.Function1 onErrorChange = (kotlin.jvm.functions.Function1) this.callback;
                androidx.compose.runtime.Composer c = (androidx.compose.runtime.Composer) composer;
                ((Integer) changed).intValue();
                int changed1 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                WebViewHelpers.renderConfig(statusHandler, onErrorChange, c, changed1);
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
