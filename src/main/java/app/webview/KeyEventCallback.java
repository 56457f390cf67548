/*
 * Receives the string result of a JavaScript evaluation and routes a key by it. When the page
 * returns "true", the key name goes to the page's handleKeyEvent and the key code is also
 * dispatched to the WebView as a key-down. Otherwise back goes to the activity's back dispatcher,
 * -1 shows a toast, and any other code goes only to the WebView.
 */
package app.webview;

import android.view.KeyEvent;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.Toast;

/** Relays a key event to the page and to the native WebView. */
public final class KeyEventCallback implements ValueCallback<String> {

    public final KeyEventDispatcher owner;
    public final String key;
    public final int keyCode;

    public KeyEventCallback(KeyEventDispatcher owner, String key, int keyCode) {
        this.owner = owner;
        this.key = key;
        this.keyCode = keyCode;
    }

    @Override
    public final void onReceiveValue(String value) {
        WebAppScreen screen = (WebAppScreen) this.owner.getDataObject();
        String str = key;
        int keyCode = this.keyCode;
        if ("true".equals((String) value)) {
            WebView webView = screen.getWebView();
            if (webView != null) {
                // The key string is placed inside single quotes as it is, and the script's result
                // is discarded through the null callback.
                webView.evaluateJavascript("handleKeyEvent('" + str + "')", null);
            }
            WebView webView2 = screen.getWebView();
            if (webView2 != null) {
                webView2.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
                return;
            }
            return;
        }
        // Back on a page without a key handler takes the usual back path.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            screen.getActivity().getOnBackPressedDispatcher().onBackPressed();
            return;
        }
        // A key code of -1 is never dispatched; it only shows a short toast.
        if (keyCode == -1) {
            Toast.makeText(screen.getContext(), "Media Player not working", Toast.LENGTH_SHORT).show();
            return;
        }
        WebView webView3 = screen.getWebView();
        if (webView3 != null) {
            webView3.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        }
    }
}
