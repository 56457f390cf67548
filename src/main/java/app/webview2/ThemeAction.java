/*
 * Stores a label, a host screen and a fraction and, when Compose invokes it, passes them with a
 * changed mask from updateChangedFlags(1) to WebViewHelpers.renderTheme. Both kind branches make
 * the same call, so kind does not change the result.
 */
package app.webview2;

import app.webview.WebAppScreen;

public final class ThemeAction implements kotlin.jvm.functions.Function2 {
    public final String label;
    public final WebAppScreen host;
    public final float fraction;
    public final int kind;

    /**
     * The fourth int is not stored, and kind may be any value.
     */
    public ThemeAction(String label, WebAppScreen host, float fraction, int ignored, int kind) {
        this.kind = kind;
        this.label = label;
        this.host = host;
        this.fraction = fraction;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0: {
                androidx.compose.runtime.Composer c = (androidx.compose.runtime.Composer) composer;
                ((Integer) changed).intValue();
                int changed1 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                WebViewHelpers.renderTheme(this.label, this.host, this.fraction, c, changed1);
                break;
            }
            default: {
                androidx.compose.runtime.Composer c = (androidx.compose.runtime.Composer) composer;
                ((Integer) changed).intValue();
                int changed1 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                WebViewHelpers.renderTheme(this.label, this.host, this.fraction, c, changed1);
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
