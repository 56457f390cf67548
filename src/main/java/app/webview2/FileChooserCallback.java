package app.webview2;

import app.webview.WebAppScreen;
import android.webkit.ValueCallback;

/**
 * Dismiss action for the file chooser; it always drops the pending path callback.
 */
public final class FileChooserCallback implements y7.Function0 {
    public final g7.b_2 callbackHolder;
    public final WebAppScreen host;
    public final R.W_2 acceptedState;

    public FileChooserCallback(g7.b_2 callbackHolder, WebAppScreen host, R.W_2 acceptedState) {
        this.callbackHolder = callbackHolder;
        this.host = host;
        this.acceptedState = acceptedState;
    }

    @Override
    public Object invoke() {
        this.callbackHolder.f();

        boolean accepted = (Boolean) this.acceptedState.getValue();
        WebAppScreen s = this.host;

        // If nothing was accepted, the page gets null, so a later chooser can still open.
        if (!accepted) {
            ValueCallback v = s.browserWebClient.filePathCallback;
            if (v != null) {
                v.onReceiveValue(null);
            }
        }

        // The callback is cleared in both cases so it is never answered twice.
        s.browserWebClient.filePathCallback = null;
        return j7.Unit.INSTANCE;
    }
}
