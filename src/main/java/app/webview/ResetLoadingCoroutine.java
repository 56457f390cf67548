/*
 * Coroutine body that sets the screen cache's loading value to false, then returns Unit if the
 * screen has an offline state and null otherwise, without suspending.
 */
package app.webview;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** Clears the loading flag; yields Unit only when the offline state is set. */
public final class ResetLoadingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final WebAppHost owner;

    public ResetLoadingCoroutine(WebAppHost owner, Continuation completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ResetLoadingCoroutine(owner, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ResetLoadingCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
            kotlin.ResultKt.throwOnFailure(result);
            WebAppHost owner = this.owner;
            // The loading value is cleared before the offline check, so it is reset in both
            // outcomes.
            owner.screen.cacheState.getLoading().setValue(Boolean.valueOf(false));
            if (owner.screen.getOfflineState() != null) {
                return Unit.INSTANCE;
            }
            // The choice between null and Unit is the only difference in the result between the
            // two cases.
            return null;

    }
}
