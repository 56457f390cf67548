package app.webview2;

import app.config.StatusConfig;
import app.webview.WebAppScreen;
import e0.Modifier;

/**
 * Composable wrapper; kind 0 renders a modifier box, every other kind renders a status config.
 */
public final class ComposeRetryAction implements y7.Function2 {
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
                // The two object fields are cast by kind, so they must match the branch or the
                // cast fails.
                WebAppScreen host = (WebAppScreen) this.host;
                Modifier modifier = (Modifier) this.callback;
                R.Composer c = (R.Composer) composer;
                ((Integer) changed).intValue();
                // Both branches force the low bit of flags on before passing it as the change
                // mask.
                int changed1 = R.b_2.y(this.flags | 1);
                WebViewHelpers.renderModifierBox(host, modifier, c, changed1);
                break;
            }
            default: {
                StatusConfig statusHandler = (StatusConfig) this.host;
                y7.c_2 onErrorChange = (y7.c_2) this.callback;
                R.Composer c = (R.Composer) composer;
                ((Integer) changed).intValue();
                int changed1 = R.b_2.y(this.flags | 1);
                p5.UiHelper.renderConfig(statusHandler, onErrorChange, c, changed1);
                break;
            }
        }
        return j7.Unit.INSTANCE;
    }
}
