/*
 * Reads the keyboard height state and, only past the threshold, evaluates a script in the host's
 * WebView. The answer goes to a ScrollValueCallback built with the host, the keyboard state and
 * closedHeightState. The script returns the focused element's bounding-rectangle bottom, or -1
 * when no element is active.
 */
package app.webview2;

import app.webview.WebAppScreen;
import android.webkit.WebView;

/**
 * Coroutine body that asks the page where the focused element's bottom edge is, only when the
 * keyboard height exceeds 200.
 */
public final class ScrollPositionCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final WebAppScreen host;
    public final androidx.compose.runtime.MutableState keyboardHeightState;
    public final androidx.compose.runtime.MutableState closedHeightState;

    public ScrollPositionCoroutine(WebAppScreen host, androidx.compose.runtime.MutableState keyboardHeightState, androidx.compose.runtime.MutableState closedHeightState, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.host = host;
        this.keyboardHeightState = keyboardHeightState;
        this.closedHeightState = closedHeightState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new ScrollPositionCoroutine(
                this.host,
                this.keyboardHeightState,
                this.closedHeightState,
                completion
        );
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        ScrollPositionCoroutine instance = (ScrollPositionCoroutine) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        instance.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);

        androidx.compose.runtime.MutableState v = this.keyboardHeightState;
        Number h = (Number) v.getValue();
        // The comparison is strict, so a height of exactly 200 skips the query. The value must be
        // a Number, and intValue truncates any fraction.
        if (h.intValue() > 200) {
            WebAppScreen s = this.host;
            WebView wv = s.getWebView();
            // With no WebView there is no query and no callback, and neither state is touched
            // here.
            if (wv != null) {
                // The callback receives the state objects themselves, not their current values.
                ScrollValueCallback jsCallback =
                        new ScrollValueCallback(s, v, this.closedHeightState);

                // evaluateJavascript delivers the result asynchronously, as a JSON-encoded string,
                // on the UI thread, so this coroutine returns before the callback runs.
                wv.evaluateJavascript(
                        "(function() {" +
                                "var activeElement = document.activeElement;" +
                                "if(activeElement) {" +
                                "   var rect = activeElement.getBoundingClientRect();" +
                                "   return rect.bottom;" +
                                "} else {" +
                                "   return -1;" +
                                "}" +
                                "})()",
                        jsCallback
                );
            }
        }

        return kotlin.Unit.INSTANCE;
    }
}
