/*
 * A suspend lambda of arity two that, when run, clears the host screen's cache through
 * WebViewHelpers.clearCache and finishes with Unit.
 */
package app.webview2;

import app.webview.WebAppScreen;

public final class ClearCacheCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final WebAppScreen host;

    public ClearCacheCoroutine(WebAppScreen host, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.host = host;
    }

    /**
     * Each call builds a new instance with the same host, bound to the given completion; the value
     * argument is ignored.
     */
    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new ClearCacheCoroutine(this.host, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // invokeSuspend never suspends here, so running it inline and returning Unit gives the
        // final result.
        ClearCacheCoroutine instance =
                (ClearCacheCoroutine) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        instance.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resumed value carries a failure, before any cache work is done.
        kotlin.ResultKt.throwOnFailure(result);

        WebAppScreen host = this.host;
        WebViewHelpers.clearCache(host);
        return kotlin.Unit.INSTANCE;
    }
}
