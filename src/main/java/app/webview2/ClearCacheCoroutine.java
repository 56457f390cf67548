package app.webview2;

import app.webview.WebAppScreen;

/**
 * Coroutine body that clears the host's cache once each time it runs.
 */
public final class ClearCacheCoroutine extends p7.SuspendLambda implements y7.Function2 {
    public final WebAppScreen host;

    public ClearCacheCoroutine(WebAppScreen host, n7.Continuation completion) {
        super(2, completion);
        this.host = host;
    }

    @Override
    public final n7.Continuation create(Object value, n7.Continuation completion) {
        return new ClearCacheCoroutine(this.host, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        ClearCacheCoroutine instance =
                (ClearCacheCoroutine) create((J7.CoroutineScope) scope, (n7.Continuation) completion);
        j7.Unit unit = j7.Unit.INSTANCE;
        instance.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        o7.CoroutineSingletons suspended = o7.CoroutineSingletons.COROUTINE_SUSPENDED;
        a.ComposeHelpers.throwOnFailure(result);

        WebAppScreen host = this.host;
        WebViewHelpers.clearCache(host);
        return j7.Unit.INSTANCE;
    }
}
