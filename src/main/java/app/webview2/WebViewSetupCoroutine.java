package app.webview2;

import app.webview.WebAppScreen;
import android.webkit.WebView;

/**
 * Coroutine body that loads the host's current URL into the WebView held in state.
 */
public final class WebViewSetupCoroutine extends p7.SuspendLambda implements y7.Function2 {
    public final WebAppScreen host;
    public final R.W_2 webViewState;
    public final R.W_2 resultState;

    public WebViewSetupCoroutine(WebAppScreen host, R.W_2 webViewState, R.W_2 resultState, n7.Continuation completion) {
        super(2, completion);
        this.host = host;
        this.webViewState = webViewState;
        this.resultState = resultState;
    }

    @Override
    public final n7.Continuation create(Object value, n7.Continuation completion) {
        return new WebViewSetupCoroutine(
                this.host,
                this.webViewState,
                this.resultState,
                completion
        );
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        WebViewSetupCoroutine instance = (WebViewSetupCoroutine) create((J7.CoroutineScope) scope, (n7.Continuation) completion);
        j7.Unit unit = j7.Unit.INSTANCE;
        instance.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        o7.CoroutineSingletons suspended = o7.CoroutineSingletons.COROUTINE_SUSPENDED;
        a.ComposeHelpers.throwOnFailure(result);

        WebAppScreen s = this.host;
        String url = s.currentUrl;
        // With no current URL nothing loads and the result flag is left untouched.
        if (url != null) {
            WebView wv = (WebView) this.webViewState.getValue();
            WebViewHelpers.loadCurrentUrl(wv, url);
            // The result flag is set only after the load call has been issued.
            this.resultState.setValue(true);
        }

        return j7.Unit.INSTANCE;
    }
}
