/*
 * A suspend lambda that loads the host's current URL into the WebView held in webViewState and
 * then sets resultState to true. When the host has no current URL, neither step happens.
 */
package app.webview2;

import app.webview.WebAppScreen;
import android.webkit.WebView;

public final class WebViewSetupCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final WebAppScreen host;
    public final androidx.compose.runtime.MutableState webViewState;
    public final androidx.compose.runtime.MutableState resultState;

    public WebViewSetupCoroutine(WebAppScreen host, androidx.compose.runtime.MutableState webViewState, androidx.compose.runtime.MutableState resultState, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.host = host;
        this.webViewState = webViewState;
        this.resultState = resultState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new WebViewSetupCoroutine(
                this.host,
                this.webViewState,
                this.resultState,
                completion
        );
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        WebViewSetupCoroutine instance = (WebViewSetupCoroutine) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        instance.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);

        WebAppScreen s = this.host;
        // Read once at run time, so the URL loaded is whatever the host holds when the coroutine
        // starts.
        String url = s.currentUrl;
        if (url != null) {
            // The state must hold a WebView or null; any other type fails the cast.
            WebView wv = (WebView) this.webViewState.getValue();
            WebViewHelpers.loadCurrentUrl(wv, url);
            // Set only after loadCurrentUrl returns, so true here means a URL was handed to the
            // WebView; it stays unchanged when there was no URL.
            this.resultState.setValue(true);
        }

        return kotlin.Unit.INSTANCE;
    }
}
