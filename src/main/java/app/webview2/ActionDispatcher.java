package app.webview2;

import app.config.IapConfig;
import app.config.SplashConfig2;
import app.webview.WebAppScreen;
import com.web2native.MainActivity;

/**
 * Composable wrapper that picks one of three render calls by kind; the three object fields change
 * type per kind.
 */
public final class ActionDispatcher implements y7.Function2 {
    public final WebAppScreen host;
    public final Object fileChooserParams;
    public final Object activity;
    public final Object launcher;
    public final int kind;

    /**
     * The fifth argument is not stored; only kind selects the branch.
     */
    public ActionDispatcher(WebAppScreen host, Object fileChooserParams, Object activity, Object launcher, int ignored, int kind) {
        this.kind = kind;
        this.host = host;
        this.fileChooserParams = fileChooserParams;
        this.activity = activity;
        this.launcher = launcher;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0: {
                // For kind 0 the fields hold a SplashConfig2, the MainActivity and a launcher.
                SplashConfig2 params = (SplashConfig2) this.fileChooserParams;
                MainActivity act = (MainActivity) this.activity;
                y7.c_2 launcher = (y7.c_2) this.launcher;
                R.Composer c = (R.Composer) composer;
                ((Integer) changed).intValue();
                // The change mask passed on is fixed at 65 whatever the caller supplied.
                int changed1 = R.b_2.y(65);
                WebViewHelpers.requestFileChooser(this.host, params, act, launcher, c, changed1);
                return j7.Unit.INSTANCE;
            }
            case 1: {
                IapConfig config = (IapConfig) this.fileChooserParams;
                MainActivity act = (MainActivity) this.activity;
                y7.c_2 launcher = (y7.c_2) this.launcher;
                R.Composer c = (R.Composer) composer;
                ((Integer) changed).intValue();
                int changed1 = R.b_2.y(65);
                j8.IapScreen.renderIap(this.host, config, act, launcher, c, changed1);
                return j7.Unit.INSTANCE;
            }
            // Any kind other than 0 or 1 treats all three fields as strings, so a wrong kind fails
            // with a ClassCastException.
            default: {
                String nativeScreenConfig = (String) this.fileChooserParams;
                String bridgeHandler = (String) this.activity;
                String config = (String) this.launcher;
                R.Composer c = (R.Composer) composer;
                ((Integer) changed).intValue();
                // This branch passes a mask of 1 instead of 65.
                int changed1 = R.b_2.y(1);
                p5.UiHelper.renderNativeScreen(this.host, nativeScreenConfig, bridgeHandler, config, c, changed1);
                return j7.Unit.INSTANCE;
            }
        }
    }
}
