package app.webview2;

import app.webview.WebAppScreen;

/**
 * Composable wrapper with three branches; in kind 2 the host field holds a Z.d_2 lambda instead of
 * a WebAppScreen.
 */
public final class ComposeSwitchAction implements y7.Function2 {
    public final int requestCode;
    public final Object host;
    public final int flags;
    public final int kind;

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
                R.Composer c = (R.Composer) composer;
                ((Integer) changed).intValue();
                // The low bit is forced on in the change mask before it is passed on.
                int changed1 = R.b_2.y(this.flags | 1);
                WebViewHelpers.renderAlert(this.requestCode, changed1, host, c);
                break;
            }
            case 1: {
                WebAppScreen host = (WebAppScreen) this.host;
                R.Composer c = (R.Composer) composer;
                ((Integer) changed).intValue();
                int changed1 = R.b_2.y(this.flags | 1);
                WebViewHelpers.renderSwitch(this.requestCode, changed1, host, c);
                break;
            }
            default: {
                Z.d_2 lambda = (Z.d_2) this.host;
                R.Composer c = (R.Composer) composer;
                ((Integer) changed).intValue();
                // Here the roles swap: requestCode supplies the mask and flags is passed through
                // unchanged.
                e7.ComposableRenderer.render(lambda, c, R.b_2.y(this.requestCode | 1), this.flags);
                break;
            }
        }
        return j7.Unit.INSTANCE;
    }

    /**
     * This constructor always selects kind 2.
     */
    public ComposeSwitchAction(Z.d_2 lambda, int requestCode, int flags) {
        this.kind = 2;
        this.host = lambda;
        this.requestCode = requestCode;
        this.flags = flags;
    }
}
