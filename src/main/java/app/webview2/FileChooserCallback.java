/*
 * Runs when the file chooser closes. It calls f() on the holder, answers a still-pending WebView
 * file request with null unless acceptedState is true, and then clears the stored callback.
 */
package app.webview2;

import app.webview.WebAppScreen;
import android.webkit.ValueCallback;

public final class FileChooserCallback implements kotlin.jvm.functions.Function0 {
    public final g7.b_2 callbackHolder;
    public final WebAppScreen host;
    public final androidx.compose.runtime.MutableState acceptedState;

    public FileChooserCallback(g7.b_2 callbackHolder, WebAppScreen host, androidx.compose.runtime.MutableState acceptedState) {
        this.callbackHolder = callbackHolder;
        this.host = host;
        this.acceptedState = acceptedState;
    }

    @Override
    public Object invoke() {
        this.callbackHolder.f();

        boolean accepted = (Boolean) this.acceptedState.getValue();
        WebAppScreen s = this.host;

        // Passing null tells the WebView that no file was chosen, so the page's file input is
        // completed rather than left waiting.
        if (!accepted) {
            ValueCallback v = s.getBrowserClient().filePathCallback;
            if (v != null) {
                v.onReceiveValue(null);
            }
        }

        // Cleared whether or not the pick was accepted, so the next request starts without a stale
        // callback.
        s.getBrowserClient().filePathCallback = null;
        return kotlin.Unit.INSTANCE;
    }
}
