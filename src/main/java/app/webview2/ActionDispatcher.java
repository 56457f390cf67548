/*
 * Lets a Compose host call one of three composables through a single Function2(composer, changed).
 * The kind field picks the branch, and the three Object fields are cast to the types that branch
 * needs. Kind 0 forwards the host, a SplashConfig2, a MainActivity and a Function1 to
 * WebViewHelpers.requestFileChooser. Kind 1 forwards a ConfigValues, a MainActivity and a
 * ConfigChangeHandler to IapScreen. Any other kind treats all three fields as strings for
 * renderNativeScreen. Every branch returns Unit.
 */
package app.webview2;

import app.config.ConfigValues;
import app.config.SplashConfig2;
import app.webview.WebAppScreen;
import com.web2native.MainActivity;

public final class ActionDispatcher implements kotlin.jvm.functions.Function2 {
    public final WebAppScreen host;
    /**
     * Holds a SplashConfig2, a ConfigValues or a String depending on kind, whatever the field name
     * says; a value of the wrong type throws ClassCastException when invoke casts it.
     */
    public final Object fileChooserParams;
    public final Object activity;
    public final Object launcher;
    public final int kind;

    /**
     * The fifth int argument is not stored; only kind decides which branch invoke takes.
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
                SplashConfig2 params = (SplashConfig2) this.fileChooserParams;
                MainActivity act = (MainActivity) this.activity;
                kotlin.jvm.functions.Function1 launcher = (kotlin.jvm.functions.Function1) this.launcher;
                androidx.compose.runtime.Composer c = (androidx.compose.runtime.Composer) composer;
                ((Integer) changed).intValue();
                // The constant 65 goes through updateChangedFlags to build the changed mask for
                // the forwarded call; the incoming changed argument only has to unbox as an
                // Integer.
                int changed1 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(65);
                WebViewHelpers.requestFileChooser(this.host, params, act, launcher, c, changed1);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                ConfigValues config = (ConfigValues) this.fileChooserParams;
                MainActivity act = (MainActivity) this.activity;
                ConfigChangeHandler launcher = (ConfigChangeHandler) this.launcher;
                androidx.compose.runtime.Composer c = (androidx.compose.runtime.Composer) composer;
                ((Integer) changed).intValue();
                int changed1 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(65);
                app.ui.IapScreen.INSTANCE.invoke(this.host, config, act, launcher, c, changed1);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                String nativeScreenConfig = (String) this.fileChooserParams;
                String bridgeHandler = (String) this.activity;
                String config = (String) this.launcher;
                androidx.compose.runtime.Composer c = (androidx.compose.runtime.Composer) composer;
                ((Integer) changed).intValue();
                // Unlike the other two branches, this one passes 1 into updateChangedFlags.
                int changed1 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                WebViewHelpers.renderNativeScreen(this.host, nativeScreenConfig, bridgeHandler, config, c, changed1);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
