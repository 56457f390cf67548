package app.webview2;

import app.webview.WebAppScreen;

/**
 * Composable wrapper whose constructor overload fixes the kind: 0, 1 or 2.
 */
public final class DialogAction implements y7.Function2 {
    public final int requestCode;
    public final WebAppScreen host;
    public final int kind;

    public DialogAction(int requestCode, WebAppScreen host, int ignored) {
        this.kind = 0;
        this.requestCode = requestCode;
        this.host = host;
    }

    /**
     * Only kind 1 feeds requestCode into the change mask; the others use a fixed 1.
     */
    public DialogAction(WebAppScreen host, int requestCode) {
        this.kind = 1;
        this.host = host;
        this.requestCode = requestCode;
    }

    public DialogAction(WebAppScreen host, int requestCode, int ignored) {
        this.kind = 2;
        this.host = host;
        this.requestCode = requestCode;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        R.Composer c = (R.Composer) composer;
        ((Integer) changed).intValue();
        switch (kind) {
            case 0:
                int changed1 = R.b_2.y(1);
                WebViewHelpers.renderDialog(this.requestCode, changed1, this.host, c);
                break;
            case 1:
                int changed2 = R.b_2.y(this.requestCode | 1);
                WebViewHelpers.renderPermission(this.host, c, changed2);
                break;
            default:
                int changed3 = R.b_2.y(1);
                // Kind 2 delegates tab rendering to a different helper class.
                a.ComposeHelpers.renderTab(this.requestCode, changed3, this.host, c);
                break;
        }
        return j7.Unit.INSTANCE;
    }
}
