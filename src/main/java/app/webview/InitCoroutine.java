/*
 * Coroutine body that calls ConnectivityWatcher.runDownload for the owner it was built with and
 * returns Unit. invoke builds a new instance from the continuation through create and runs
 * invokeSuspend at once with Unit.
 */
package app.webview;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** Runs {@link ConnectivityWatcher#runDownload} for its owner. */
public final class InitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ConnectivityWatcher owner;

    public InitCoroutine(ConnectivityWatcher owner, Continuation completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new InitCoroutine(owner, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((InitCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        InitCoroutine coroutine = this;
            kotlin.ResultKt.throwOnFailure(result);
            ConnectivityWatcher owner = coroutine.owner;
            // The body has no suspension point, so Unit is returned as soon as runDownload
            // returns, and an exception from it propagates to the caller.
            ConnectivityWatcher.runDownload(owner);
            return Unit.INSTANCE;

    }
}
