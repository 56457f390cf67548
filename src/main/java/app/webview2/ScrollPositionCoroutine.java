package app.webview2;

import app.webview.WebAppScreen;
import android.webkit.WebView;

/**
 * Coroutine body that asks the page where the focused element's bottom edge is, only when the
 * visible height exceeds 200.
 */
public final class ScrollPositionCoroutine extends p7.SuspendLambda implements y7.Function2 {
    public final WebAppScreen host;
    public final R.W_2 visibleHeightState;
    public final R.W_2 focusCallbackState;

    public ScrollPositionCoroutine(WebAppScreen host, R.W_2 visibleHeightState, R.W_2 focusCallbackState, n7.Continuation completion) {
        super(2, completion);
        this.host = host;
        this.visibleHeightState = visibleHeightState;
        this.focusCallbackState = focusCallbackState;
    }

    @Override
    public final n7.Continuation create(Object value, n7.Continuation completion) {
        return new ScrollPositionCoroutine(
                this.host,
                this.visibleHeightState,
                this.focusCallbackState,
                completion
        );
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        ScrollPositionCoroutine instance = (ScrollPositionCoroutine) create((J7.CoroutineScope) scope, (n7.Continuation) completion);
        j7.Unit unit = j7.Unit.INSTANCE;
        instance.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        o7.CoroutineSingletons suspended = o7.CoroutineSingletons.COROUTINE_SUSPENDED;
        a.ComposeHelpers.throwOnFailure(result);

        R.W_2 v = this.visibleHeightState;
        Number h = (Number) v.getValue();
        // Heights of 200 or less skip the script entirely, so no callback fires and focus state is
        // left unchanged.
        if (h.intValue() > 200) {
            WebAppScreen s = this.host;
            // A null WebView also skips the query; nothing is retried.
            WebView wv = s.getWebView();
            if (wv != null) {
                ScrollValueCallback jsCallback =
                        new ScrollValueCallback(s, v, this.focusCallbackState);

                // The script yields the focused element's bottom in CSS pixels, or -1 when nothing
                // has focus; the callback receives it as a string.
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

        return j7.Unit.INSTANCE;
    }
}
