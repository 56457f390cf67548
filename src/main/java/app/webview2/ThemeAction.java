package app.webview2;

import app.webview.WebAppScreen;

/**
 * Composable wrapper for theme rendering; the fourth constructor argument is not stored.
 */
public final class ThemeAction implements y7.Function2 {
    public final String label;
    public final WebAppScreen host;
    public final float fraction;
    public final int kind;

    public ThemeAction(String label, WebAppScreen host, float fraction, int ignored, int kind) {
        this.kind = kind;
        this.label = label;
        this.host = host;
        this.fraction = fraction;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Both branches make the same call, so kind does not change the output.
        switch (this.kind) {
            case 0: {
                R.Composer c = (R.Composer) composer;
                ((Integer) changed).intValue();
                int changed1 = R.b_2.y(1);
                WebViewHelpers.renderTheme(this.label, this.host, this.fraction, c, changed1);
                break;
            }
            default: {
                R.Composer c = (R.Composer) composer;
                ((Integer) changed).intValue();
                int changed1 = R.b_2.y(1);
                WebViewHelpers.renderTheme(this.label, this.host, this.fraction, c, changed1);
                break;
            }
        }
        return j7.Unit.INSTANCE;
    }
}
